package com.elbelix.gnote;

import android.graphics.Bitmap;

/**
 * One memo of the memo list: its folder, its thumbnail and page count, and whether it is selected.
 * Memos sort most recently modified first.
 */
public class MemoObject implements Comparable<MemoObject> {
	private String fileName;
	private Bitmap memo;
	private int count;
	private boolean selected;
	private long modifiedDate;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Bitmap getMemo() {
		return memo;
	}

	public void setMemo(Bitmap memo) {
		this.memo = memo;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setModifiedDate(long modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	@Override
	public int compareTo(MemoObject another) {
		return Long.compare(another.modifiedDate, modifiedDate);
	}
}
