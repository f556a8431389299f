package com.elbelix.gnote;

import static com.elbelix.gnote.TestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Properties;

/** The main activity's start, and the screens that its menu joins. */
@RunWith(RobolectricTestRunner.class)
public class MemoLiteActivityTest {
	@Before
	public void setUp() {
		clear();
	}

	private static int canvasBackground(MemoLiteActivity a, int x, int y) {
		return ((BitmapDrawable) a.mSCanvas.getBackground()).getBitmap().getPixel(x, y);
	}

	/** Runs a menu item and starts the screen that it opens. */
	private static <T extends Activity> T open(MemoLiteActivity a, int item, Class<T> screen) {
		shadowOf(a).clickMenuItem(item);
		IntentForResult started = shadowOf(a).peekNextStartedActivityForResult();
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started.intent).setup().get();
	}

	/** Hands the finished screen's result back to the main activity. */
	private static void returnResult(MemoLiteActivity a, Activity screen) {
		IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		assertTrue(screen.isFinishing());
		shadowOf(a).receiveResult(started.intent, shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	private static String itemText(GridView grid, int position, int textId) {
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(textId))
				.getText().toString();
	}

	@Test
	public void startMakesTheDataFolderAndOpensANewMemoOnItsBackground() {
		delete(new File(Constants.DEFAULT_APP_DATA_DIRECTORY));
		prefs().edit().putInt("color", Color.BLUE).commit();
		MemoLiteActivity a = Robolectric.setupActivity(MemoLiteActivity.class);
		assertTrue(new File(Constants.DEFAULT_APP_DATA_DIRECTORY).isDirectory());
		assertEquals(new File(Constants.DEFAULT_APP_DATA_DIRECTORY, "memo_01").getPath(),
				a.memo.memoFolderName);
		assertEquals(1, a.memo.memoFiles.size());
		assertEquals(Color.BLUE, canvasBackground(a, 0, 0));
	}

	@Test
	public void startFromAWidgetOpensItsPageOrANewMemoWhenThePageIsGone() {
		MemoLiteObject memo = saveMemo(Color.WHITE, Constants.BACKGROUND_LINE, Color.RED, Color.GREEN);
		int id = placeWidget(memo.memoFiles.get(1), Color.WHITE, Constants.BACKGROUND_LINE);
		MemoLiteActivity a = Robolectric.buildActivity(MemoLiteActivity.class, tapWidget(id))
				.setup().get();
		assertEquals(memo.memoFolderName, a.memo.memoFolderName);
		assertEquals(2, a.memo.memoFiles.size());
		assertEquals(1, a.selectedPage);
		assertEquals(Color.GREEN, pixel(a.mSCanvas.getData(), 0, 0));
		assertEquals(Color.BLACK, canvasBackground(a, 0, 49));

		new File(memo.memoFiles.get(1)).delete();
		a = Robolectric.buildActivity(MemoLiteActivity.class, tapWidget(id)).setup().get();
		assertNotEquals(memo.memoFolderName, a.memo.memoFolderName);
		assertEquals(1, a.memo.memoFiles.size());
	}

	@Test
	public void memoListShowsSavedMemosNewestFirstAndOpensTheChosenOrANewOne() {
		MemoLiteObject older = saveMemo(Color.WHITE, 0, Color.RED);
		MemoLiteObject newer = saveMemo(Color.WHITE, 0, Color.GREEN, Color.RED);
		new File(older.memoFolderName).setLastModified(1000000000000L);
		new File(Constants.DEFAULT_APP_DATA_DIRECTORY, "empty").mkdirs();
		MemoLiteActivity a = Robolectric.setupActivity(MemoLiteActivity.class);

		GridViewActivity list = open(a, R.id.itemid_1, GridViewActivity.class);
		assertEquals(2, list.gridView.getAdapter().getCount());
		assertEquals("Page Count : 2", itemText(list.gridView, 0, R.id.grid_item_text));
		assertEquals("Page Count : 1", itemText(list.gridView, 1, R.id.grid_item_text));
		list.gridView.performItemClick(null, 0, 0);
		returnResult(a, list);
		assertEquals(newer.memoFolderName, a.memo.memoFolderName);
		assertEquals(0, a.selectedPage);
		assertEquals(Color.GREEN, pixel(a.mSCanvas.getData(), 0, 0));

		list = open(a, R.id.itemid_1, GridViewActivity.class);
		shadowOf(list).clickMenuItem(R.id.grid_itemid_1);
		assertEquals("new", shadowOf(list).getResultIntent().getStringExtra("filename"));
		returnResult(a, list);
		assertFalse(new File(a.memo.memoFolderName).exists());
		assertEquals(1, a.memo.memoFiles.size());
	}

	@Test
	public void pagesAreAddedChosenAndDeletedKeepingTheLast() {
		MemoLiteActivity a = Robolectric.setupActivity(MemoLiteActivity.class);
		String first = a.memo.memoFiles.get(0);
		a.mSCanvas.setData(page(Color.RED));

		shadowOf(a).clickMenuItem(R.id.itemid_12);
		assertEquals(2, a.memo.memoFiles.size());
		assertEquals(1, a.selectedPage);
		assertEquals(Color.RED, pixel(ExampleUtils.readBytedata(first), 0, 0));
		assertEquals(0, pixel(a.mSCanvas.getData(), 0, 0));

		shadowOf(a).clickMenuItem(R.id.itemid_11);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(0, a.selectedPage);
		assertTrue(new File(a.memo.memoFiles.get(1)).exists());
		assertEquals(Color.RED, pixel(a.mSCanvas.getData(), 0, 0));

		int id = placeWidget(first, Color.WHITE, 0);
		shadowOf(a).clickMenuItem(R.id.itemid_13);
		ShadowLooper.idleMainLooper();
		assertEquals(1, a.memo.memoFiles.size());
		assertEquals(0, a.selectedPage);
		assertFalse(new File(first).exists());
		assertNull(prefs().getString(String.valueOf(id), null));
		assertTrue(showsWidgetBackground(id));
		assertEquals(a.memo.memoFiles,
				ExampleUtils.loadMemoLiteObjectFromProperties(a.memo.memoFolderName).memoFiles);

		shadowOf(a).clickMenuItem(R.id.itemid_13);
		assertEquals(1, a.memo.memoFiles.size());
	}

	@Test
	public void saveWritesThePageAndMemoPropAndRedrawsItsWidgets() {
		MemoLiteActivity a = Robolectric.setupActivity(MemoLiteActivity.class);
		String file = a.memo.memoFiles.get(0);
		int id = placeWidget(file, Color.BLUE, 0);
		assertTrue(showsWidgetBackground(id));
		a.mSCanvas.setData(page(Color.RED));

		shadowOf(a).clickMenuItem(R.id.itemid_14);
		ShadowLooper.idleMainLooper();
		assertEquals(Color.RED, pixel(ExampleUtils.readBytedata(file), 0, 0));
		Properties prop = ExampleUtils.loadProperties(new File(a.memo.memoFolderName, "memo.prop"));
		assertEquals(new File(file).getName(), prop.getProperty("0"));
		assertEquals(Color.RED, widgetBitmap(id).getPixel(0, 0));
		assertEquals(Color.WHITE, widgetBitmap(id).getPixel(15, 15));
	}

	@Test
	public void backgroundPickerShowsSevenTilesAndItsChoiceReachesMemoPrefsAndWidgets() {
		prefs().edit().putInt("color", Color.YELLOW).commit();
		MemoLiteActivity a = Robolectric.setupActivity(MemoLiteActivity.class);
		int id = placeWidget(a.memo.memoFiles.get(0), Color.YELLOW, 0);

		BackgroundViewActivity picker = open(a, R.id.itemid_17, BackgroundViewActivity.class);
		assertEquals(7, picker.gridView.getAdapter().getCount());
		for (int i = 0; i < 7; i++) {
			assertEquals(Constants.BACKGROUND_DESCRIPTION[i],
					itemText(picker.gridView, i, R.id.background_item_text));
		}
		picker.gridView.performItemClick(null, 5, 0);
		assertEquals(Constants.BACKGROUND_LARGE_LINE,
				shadowOf(picker).getResultIntent().getIntExtra("type", -1));
		returnResult(a, picker);

		assertEquals(Constants.BACKGROUND_LARGE_LINE, a.memo.type);
		assertEquals(Color.BLACK, canvasBackground(a, 0, 99));
		assertEquals(Color.YELLOW, canvasBackground(a, 0, 49));
		assertEquals(String.valueOf(Constants.BACKGROUND_LARGE_LINE), ExampleUtils.loadProperties(
				new File(a.memo.memoFolderName, "memo.prop")).getProperty("type"));
		assertEquals(Constants.BACKGROUND_LARGE_LINE, prefs().getInt("type", 0));
		assertEquals(Constants.BACKGROUND_LARGE_LINE, prefs().getInt(id + "_type", 0));
		assertEquals(Constants.BACKGROUND_LARGE_LINE,
				ExampleUtils.getNewMemoLiteObject(app()).type);
	}

	@Test
	public void widgetPickerShowsEachWidgetAndStoresThePageForTheChosenOne() {
		int other = placeWidget(null, 0, 0);
		int chosen = placeWidget(null, 0, 0);
		MemoLiteActivity a = Robolectric.setupActivity(MemoLiteActivity.class);
		a.mSCanvas.setData(page(Color.RED));

		WidgetViewActivity picker = open(a, R.id.itemid_18, WidgetViewActivity.class);
		assertEquals(2, picker.gridView.getAdapter().getCount());
		assertEquals("Widget 2", itemText(picker.gridView, 1, R.id.widget_item_text));
		picker.gridView.performItemClick(null, 1, 0);
		ShadowLooper.idleMainLooper();
		assertTrue(picker.isFinishing());
		assertEquals(a.memo.memoFiles.get(0), prefs().getString(String.valueOf(chosen), null));
		assertEquals(Color.WHITE, prefs().getInt(chosen + "_color", 0));
		assertEquals(Color.RED, widgetBitmap(chosen).getPixel(0, 0));
		assertNull(prefs().getString(String.valueOf(other), null));
		assertTrue(showsWidgetBackground(other));
	}

	@Test
	public void settingsOpenAndDisableBackKeepsTheMemoOpen() {
		MemoLiteActivity a = Robolectric.setupActivity(MemoLiteActivity.class);
		SettingsActivity settings = open(a, R.id.itemid_19, SettingsActivity.class);
		clickPreference(settings, settings.chkDisableBck);
		assertTrue(prefs().getBoolean("disableBack", false));
		a.onBackPressed();
		assertFalse(a.isFinishing());

		clickPreference(settings, settings.chkDisableBck);
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}
}
