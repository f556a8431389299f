package com.elbelix.gnote;

/**
 * A callback interface invoked when the user selects a file.
 */
interface OnFileSelectedListener {

    /**
     * Called when the user selects a file.
     * @param file the file name.
     */
	void onSelected(String file);
	}
