package com.elbelix.gnote;

/**
 * A callback interface invoked when the user selects a background.
 */
interface OnBackgroundSelectedListener {

    /**
     * Called when the user selects a background.
     * @param value the selected value.
     */
	void onSelected(int value);
	}
