package com.elbelix.gnote;

import java.util.ArrayList;
import java.util.List;

/**
 * The defaults color -1 and type 0 match the fallbacks the widget provider uses when no preference
 * is stored.
 */
public class MemoLiteObject {
	String memoFolderName ;
	List<String> memoFiles = new ArrayList<String>();
	int color = -1;
	int type = 0;
}
