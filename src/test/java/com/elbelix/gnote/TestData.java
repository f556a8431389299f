package com.elbelix.gnote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** For the tests: a clean data folder, memos saved as the app saves them, and placed widgets. */
final class TestData {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	/** Empties the data folder, which Constants fixes once for all the tests, and mounts storage. */
	static void clear() {
		delete(new File(Constants.DEFAULT_APP_DATA_DIRECTORY));
		new File(Constants.DEFAULT_APP_DATA_DIRECTORY).mkdirs();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	static void delete(File file) {
		File[] files = file.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
		file.delete();
	}

	/** PNG bytes of a 20x20 page, clear but for a 10x10 square of colour at its top left. */
	static byte[] page(int colour) {
		Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0);
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				bitmap.setPixel(x, y, colour);
			}
		}
		return png(bitmap);
	}

	static byte[] png(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	static int pixel(byte[] png, int x, int y) {
		return BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(x, y);
	}

	/** A new memo with one page for each colour, written with memo.prop. */
	static MemoLiteObject saveMemo(int color, int type, int... pageColours) {
		MemoLiteObject memo = ExampleUtils.getNewMemoLiteObject(app());
		new File(memo.memoFolderName).mkdirs();
		for (int i = 0; i < pageColours.length; i++) {
			if (i > 0) {
				ExampleUtils.addMemoPage(memo, i);
			}
			ExampleUtils.writeBytedata(memo.memoFiles.get(i), page(pageColours[i]));
		}
		memo.color = color;
		memo.type = type;
		ExampleUtils.saveMemoLiteObject(memo);
		return memo;
	}

	/** Places a widget on the home screen; with a page, it shows that page. */
	static int placeWidget(String page, int color, int type) {
		int id = shadowOf(AppWidgetManager.getInstance(app())).createWidget(
				MemoLiteWidgetProvider.class, R.layout.widget);
		if (page != null) {
			prefs().edit().putString(String.valueOf(id), page).putInt(id + "_color", color)
					.putInt(id + "_type", type).commit();
			redrawWidget(id);
		}
		return id;
	}

	static void redrawWidget(int id) {
		new MemoLiteWidgetProvider().onUpdate(app(), AppWidgetManager.getInstance(app()), new int[] { id });
	}

	static ImageView widgetImage(int id) {
		return (ImageView) shadowOf(AppWidgetManager.getInstance(app())).getViewFor(id)
				.findViewById(R.id.imageView);
	}

	static Bitmap widgetBitmap(int id) {
		return ((BitmapDrawable) widgetImage(id).getDrawable()).getBitmap();
	}

	static boolean showsWidgetBackground(int id) {
		return widgetBitmap(id).sameAs(BitmapFactory.decodeResource(app().getResources(),
				R.drawable.widget_background));
	}

	/** Clicks a preference in its list, as a tap on the settings screen does. */
	static void clickPreference(PreferenceActivity settings, Preference preference) {
		ListView list = settings.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) == preference) {
				list.performItemClick(null, i, 0);
			}
		}
	}

	/** Taps the widget's page and returns the intent that the tap starts. */
	static Intent tapWidget(int id) {
		widgetImage(id).performClick();
		return shadowOf(app()).getNextStartedActivity();
	}
}
