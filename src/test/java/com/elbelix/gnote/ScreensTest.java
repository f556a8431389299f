package com.elbelix.gnote;

import static com.elbelix.gnote.TestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The memo list's delete mode, the settings screen and the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Before
	public void setUp() {
		clear();
	}

	@Test
	public void deleteModeTogglesSelectsAllAndDeletesMemosAndTheirWidgetSettings() {
		MemoLiteObject kept = saveMemo(Color.WHITE, 0, Color.RED);
		MemoLiteObject gone = saveMemo(Color.WHITE, 0, Color.RED, Color.GREEN);
		new File(kept.memoFolderName).setLastModified(1000000000000L);
		int widget = placeWidget(gone.memoFiles.get(1), Color.WHITE, 0);
		GridViewActivity list = Robolectric.setupActivity(GridViewActivity.class);

		list.gridView.getOnItemLongClickListener().onItemLongClick(list.gridView, null, 0, 0);
		list.gridView.performItemClick(null, 0, 0);
		list.gridView.performItemClick(null, 1, 0);
		assertEquals("2 item(s) selected", list.mActionMode.getTitle());
		list.gridView.performItemClick(null, 1, 0);
		assertEquals("1 item(s) selected", list.mActionMode.getTitle());
		list.mActionMode.getMenu().performIdentifierAction(R.id.grid_delete, 0);
		ShadowLooper.idleMainLooper();

		assertFalse(new File(gone.memoFolderName).exists());
		assertTrue(new File(kept.memoFolderName).exists());
		assertEquals(1, list.gridView.getAdapter().getCount());
		assertNull(prefs().getString(String.valueOf(widget), null));
		assertFalse(prefs().contains(widget + "_type"));
		assertTrue(showsWidgetBackground(widget));
		assertNull(list.mActionMode);

		list.gridView.getOnItemLongClickListener().onItemLongClick(list.gridView, null, 0, 0);
		list.mActionMode.getMenu().performIdentifierAction(R.id.grid_all, 0);
		assertEquals("1 item(s) selected", list.mActionMode.getTitle());
		list.mActionMode.getMenu().performIdentifierAction(R.id.grid_delete, 0);
		assertEquals(0, list.gridView.getAdapter().getCount());

		list.gridView.getOnItemLongClickListener().onItemLongClick(list.gridView, null, 0, 0);
		assertFalse(list.mActionMode.getMenu().findItem(R.id.grid_delete).isEnabled());
		assertFalse(list.mActionMode.getMenu().findItem(R.id.grid_all).isEnabled());
	}

	@Test
	public void penOnlyTurnsZoomOffAndGivesItBackItsStoredValue() {
		prefs().edit().putBoolean("zoom", true).commit();
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		assertTrue(settings.chkZoom.isChecked());

		clickPreference(settings, settings.chkOnlyPen);
		assertTrue(prefs().getBoolean("onlyPenInput", false));
		assertFalse(settings.chkZoom.isChecked());
		assertFalse(settings.chkZoom.isEnabled());
		assertFalse(prefs().getBoolean("zoom", true));

		settings = Robolectric.setupActivity(SettingsActivity.class);
		assertFalse(settings.chkZoom.isEnabled());
		clickPreference(settings, settings.chkOnlyPen);
		assertTrue(settings.chkZoom.isEnabled());
		assertEquals(prefs().getBoolean("zoom", true), settings.chkZoom.isChecked());
		clickPreference(settings, settings.chkLeftHanded);
		assertTrue(prefs().getBoolean("leftHanded", false));
	}

	@Test
	public void widgetShowsItsPageOverItsBackgroundOrWidgetBackground() {
		MemoLiteObject memo = saveMemo(Color.WHITE, 0, Color.RED);
		int empty = placeWidget(null, 0, 0);
		assertTrue(showsWidgetBackground(empty));

		int id = placeWidget(memo.memoFiles.get(0), Color.BLUE, Constants.BACKGROUND_PLAIN);
		assertEquals(Color.RED, widgetBitmap(id).getPixel(0, 0));
		assertEquals(Color.BLUE, widgetBitmap(id).getPixel(15, 15));
		Intent tap = tapWidget(id);
		assertEquals(MemoLiteActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals(String.valueOf(id), tap.getStringExtra("widgetId"));
		// The first two widgets are 1 and 2; the page tap of the one is not the frame tap of the other.
		assertEquals(2 * empty, id);
		shadowOf(AppWidgetManager.getInstance(app())).getViewFor(empty).performClick();
		assertNull(shadowOf(app()).getNextStartedActivity().getStringExtra("widgetId"));

		// Without storage, the widget draws from its cached copy.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		redrawWidget(id);
		assertEquals(Color.RED, widgetBitmap(id).getPixel(0, 0));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(memo.memoFiles.get(0)).delete();
		redrawWidget(id);
		assertTrue(showsWidgetBackground(id));
	}

	@Test
	public void removingAWidgetClearsItsSettingsAndCachedCopy() {
		MemoLiteObject memo = saveMemo(Color.WHITE, 0, Color.RED);
		int id = placeWidget(memo.memoFiles.get(0), Color.BLUE, 0);
		File cached = new File(new ContextWrapper(app()).getDir("widgets", Context.MODE_PRIVATE),
				id + ".widget");
		assertTrue(cached.exists());

		app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
				.setClass(app(), MemoLiteWidgetProvider.class)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		ShadowLooper.idleMainLooper();
		assertFalse(cached.exists());
		assertFalse(prefs().contains(String.valueOf(id)));
		assertFalse(prefs().contains(id + "_color"));
		assertFalse(prefs().contains(id + "_type"));
	}
}
