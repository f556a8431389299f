package com.elbelix.gnote;

import android.os.Environment;

/**
 * Request codes 0 to 6 are distinct so each result can be matched to the request that started it.
 */
public interface Constants {
	/**
	 * Memo selection request code
	 */
	int REQUEST_CODE_SELECT_MEMO_OBJECT = 0;
	/**
	 * Image selection request code
	 */
	int REQUEST_CODE_SELECT_IMAGE_OBJECT = 1;
	/**
	 * Widget selection request code
	 */
	int REQUEST_CODE_SELECT_WIDGET_OBJECT = 2;
	/**
	 * camera selection request code
	 */
	int REQUEST_CODE_SELECT_CAMERA_OBJECT = 3;
	/**
	 * setting selection request code
	 */
	int REQUEST_CODE_SELECT_SETTINGS_OBJECT = 4;
	/**
	 * Background selection request code
	 */
	int REQUEST_CODE_SELECT_BACKGROUND_OBJECT = 5;
	/**
	 * Share selection request code
	 */
	int REQUEST_CODE_SELECT_SHARE_OBJECT = 6;

	/**
	 * The extension of memos.
	 */
	final String MEMO_EXTENSION = "memo";
	/**
	 * The extension of widgets.
	 */
	final String WIDGET_EXTENSION = "widget";
	/**
	 * The location of the app's data directory.
	 */
	final String DEFAULT_APP_DATA_DIRECTORY = Environment.getExternalStorageDirectory()+"/GNote/Notes";
	/**
	 * The location of the app's temp directory.
	 */
	final String DEFAULT_APP_TEMP_DIRECTORY = Environment.getExternalStorageDirectory()+"/GNote/Temp";
	/**
	 * The location of the app's export directory.
	 */
	final String DEFAULT_APP_EXPORT_DIRECTORY = Environment.getExternalStorageDirectory()+"/GNote/Export";
	
	
	/**
	 * Grid codes are 11 to 13 and line codes 21 to 23, with plain at 0. These values are returned
	 * as the "type" result.
	 */
	final int BACKGROUND_PLAIN = 0; 
	final int BACKGROUND_GRID = 11; 
	final int BACKGROUND_SMALL_GRID = 12; 
	final int BACKGROUND_LARGE_GRID = 13;
	final int BACKGROUND_LINE = 21;
	final int BACKGROUND_SMALL_LINE = 22;
	final int BACKGROUND_LARGE_LINE = 23;
	
	/**
	 * Parallel to BACKGROUND: entry i captions BACKGROUND[i], e.g. index 6 is BACKGROUND_PLAIN and
	 * "Plain". Reordering one array requires reordering the other.
	 */
	String[] BACKGROUND_DESCRIPTION = {
		"Medium squares", //
		"Small squares", //
		"Large squares", //
		"Medium lines", //
		"Small lines", //
		"Large lines", //
		"Plain", //
	};

	/**
	 * Display order of the picker grid, with plain last.
	 */
	final int BACKGROUND[] = { //
		BACKGROUND_GRID, //
		BACKGROUND_SMALL_GRID, //
		BACKGROUND_LARGE_GRID, //
		BACKGROUND_LINE, //
		BACKGROUND_SMALL_LINE, //
		BACKGROUND_LARGE_LINE, //
		BACKGROUND_PLAIN, //
	};
	
}
