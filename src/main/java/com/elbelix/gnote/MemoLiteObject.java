package com.elbelix.gnote;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The defaults white and plain match the fallbacks the widget provider uses when no preference
 * is stored.
 */
public class MemoLiteObject {
	String memoFolderName ;
	List<String> memoFiles = new ArrayList<String>();
	int color = Color.WHITE;
	int type = Constants.BACKGROUND_PLAIN;
}
