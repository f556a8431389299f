package com.elbelix.gnote;

/**
 * A callback interface invoked when the user selects a widget.
 */
interface OnWidgetSelectedListener {

    /**
     * Called when the user selects a widget.
     * @param widgetId the selected value.
     */
	public abstract void onSelected(int widgetId);
	}
