/*
 * Feeds a grid with one cell per bitmap in the list. Each cell shows the bitmap and a one-based
 * label. The adapter also holds a widget-selection listener that callers can set and read back.
 */
package com.elbelix.gnote;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class WidgetAdapter extends BaseAdapter{

	private Context context;
	private List<Bitmap> mWidgetList;
	public WidgetAdapter(Context context, List<Bitmap> results){
		this.context = context;
		this.mWidgetList = results;
	}
	/**
	 * Only swaps the reference that getCount, getItem and getView read.
	 */
	public void setWidgetList(List<Bitmap> widgets) {
		this.mWidgetList = widgets;
	}

	@Override
	public int getCount() {
		return mWidgetList.size();
	}

	@Override
	public Object getItem(int position) {
		return mWidgetList.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		View gridView;
		LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated and given 10-pixel padding only when no recycled view is passed. A
		// recycled row keeps its padding, and only its image and label are rebound.
		if(convertView == null){
			gridView = inflater.inflate(R.layout.widget_view_item, null);
			gridView.setPadding(10, 10, 10, 10);
		}else{
			gridView = convertView;
		}
		ImageView imgView = (ImageView)gridView.findViewById(R.id.widget_item_image);
		imgView.setImageBitmap(mWidgetList.get(position));
		TextView textView = (TextView)gridView.findViewById(R.id.widget_item_text);
		// The label is one-based, so position 2 reads "Widget 3".
		textView.setText("Widget "+(position+1));
		return gridView;
	}
	public void setOnWidgetSelectedListener(OnWidgetSelectedListener listener) {
		mWidgetSelectedListener = listener;
	}
	
	public OnWidgetSelectedListener getOnWidgetSelectedListener() {
		return mWidgetSelectedListener;
	}
	public OnWidgetSelectedListener mWidgetSelectedListener=null; 

}
