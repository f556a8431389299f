/*
 * Supplies grid cells for a list of background tile bitmaps, pairing each bitmap with the caption
 * at the same index in Constants.BACKGROUND_DESCRIPTION. The listener is only stored here and
 * handed back by its getter; nothing in this class invokes it.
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

public class BackgroundAdapter extends BaseAdapter {
    private Context context;
    private List<Bitmap> mBackgroundList;
    public OnBackgroundSelectedListener mBackgroundSelectedListener = null;

    public BackgroundAdapter(Context c, List<Bitmap> arrayList) {
        context = c;
        mBackgroundList = arrayList;
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged, so a grid already bound to this
     * adapter must be refreshed by the caller.
     */
    public void setBackgroundList(List<Bitmap> backgroundList) {
        mBackgroundList = backgroundList;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        LayoutInflater li = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates only when no recycled cell is offered; the 10-pixel padding is set once at
        // inflation and recycled cells keep it.
        if (convertView == null) {
            view = li.inflate(R.layout.background_view_item, null);
            view.setPadding(10, 10, 10, 10);
        } else {
            view = convertView;
        }
        ImageView image = (ImageView) view
                .findViewById(R.id.background_item_image);
        image.setImageBitmap(mBackgroundList.get(position));
        TextView text = (TextView) view
                .findViewById(R.id.background_item_text);
        // Captions are looked up by position, so the bitmap list must follow the order of
        // Constants.BACKGROUND and hold at most seven items; position 3 shows "Medium lines" and
        // must hold the line tile.
        text.setText(Constants.BACKGROUND_DESCRIPTION[position]);
        return view;
    }

    @Override
    public int getCount() {
        return mBackgroundList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBackgroundList.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        // Every cell reports id 0, so callers identify cells by position instead.
        return 0;
    }

    public void setOnBackgroundSelectedListener(OnBackgroundSelectedListener listener) {
        mBackgroundSelectedListener = listener;
    }

    public OnBackgroundSelectedListener getOnBackgroundSelectedListener() {
        return mBackgroundSelectedListener;
    }
}
