/*
 * Feeds the memo grid: each cell shows a memo's thumbnail bitmap, its page count, and a highlight
 * when the memo is flagged selected. The list is held by reference, so flag changes made by the
 * owning activity appear on the next redraw. The file-selection listener is only stored and
 * returned here, while the activity handles taps itself.
 */
package com.elbelix.gnote;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ImageAdapter extends BaseAdapter {
	private Context context;
	private List<MemoObject> mMemoList;
	public OnFileSelectedListener mFileSelectedListener = null;
	public ImageAdapter(Context context, List<MemoObject> memoList) {
		this.context = context;
		this.mMemoList = memoList;
	}
	
	/**
	 * Only swaps the reference; cells refresh once the grid is invalidated.
	 */
	public void setMemoList(List<MemoObject> memoList){
		this.mMemoList = memoList;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View grid;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Recycled cells are reused as they are, and only new ones are inflated and padded.
		if (convertView == null) {

			grid = inflater.inflate(R.layout.grid_view_item, null);
			grid.setPadding(10, 10, 10, 10);
		} else {
			grid = convertView;
		}

		MemoObject memo = mMemoList.get(position);
		ImageView imageView = (ImageView) grid.findViewById(R.id.grid_item_image);
		imageView.setImageBitmap(memo.getMemo());
		TextView textView = (TextView) grid.findViewById(R.id.grid_item_text);
		textView.setText("Page Count : " + memo.getCount());
		// Both branches set a background, so a recycled cell never keeps the highlight of the memo
		// it showed before.
		if(memo.isSelected())
			grid.setBackgroundColor(Color.parseColor("#ffffbb33"));
		else grid.setBackgroundColor(Color.parseColor("#fff3f3f3"));
		return grid;
	}

	@Override
	public int getCount() {
		return this.mMemoList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mMemoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}
	
	public void setOnFileSelectedListener(OnFileSelectedListener listener){
		mFileSelectedListener = listener;
	}
	
	public OnFileSelectedListener getOnFileSelectedListener(){
		return mFileSelectedListener;
	}
}
