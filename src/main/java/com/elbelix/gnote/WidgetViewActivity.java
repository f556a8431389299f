/*
 * Lets the user pick which placed MemoLiteWidgetProvider widget gets a background described by the
 * launching intent's location, color and type extras. populateResults collects every placed widget
 * id, with a preview bitmap, into two parallel lists. reload shows the bitmaps in a grid, and a
 * tap looks up the id at the same position. The selection listener stores the three values under
 * keys derived from that id, sends an update broadcast to the provider's widgets and closes the
 * activity.
 */
package com.elbelix.gnote;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class WidgetViewActivity extends Activity{

	private List<Bitmap> results=null;
	 GridView gridView;
	 WidgetAdapter widgetAdapter;
	private List<Integer> widgetList=null;
	private String location;
	private int color;
	private int type;
	/**
	 * Keys are the widget id as text, plus that text with "_color" and "_type" appended. For
	 * example, id 42 gives "42", "42_color" and "42_type". populateResults reads the same keys.
	 */
	private OnWidgetSelectedListener mWidgetSelectedListener = new OnWidgetSelectedListener() {
		@Override
		public void onSelected(int appWidgetId){
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WidgetViewActivity.this);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(String.valueOf(appWidgetId), location);
			editor.putInt(String.valueOf(appWidgetId)+"_color", color);
			editor.putInt(String.valueOf(appWidgetId)+"_type", type);
			// The values are stored before the update broadcast below is sent.
			editor.commit();
			
			Context context = getApplicationContext();
			ComponentName thisWidget = new ComponentName(context, MemoLiteWidgetProvider.class);
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

			// The update names every id of the provider, not just the chosen one, and is skipped
			// when no widget is placed.
			if (allWidgetIds != null && allWidgetIds.length > 0) {
				Intent intent = new Intent(context, MemoLiteWidgetProvider.class);
				intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
				sendBroadcast(intent);
			}

			finish();
			
		}
	};
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            // All three extras must be present. Each is read through toString, and color and type
            // are parsed as decimal integers, so a missing extra or non-numeric text throws here.
            location = intent.getExtras().get("location").toString();
            color = Integer.valueOf(intent.getExtras().get("color").toString());
            type = Integer.valueOf(intent.getExtras().get("type").toString());
            setContentView(R.layout.widget_view);
            
            gridView = (GridView)findViewById(R.id.widgetView);
            reload();
           
	   
	    }
	 private void reload() {
			populateResults();
			// populateResults must run first, because the adapter keeps the results list it is
			// given.
			widgetAdapter = new WidgetAdapter(this, results);
			widgetAdapter.setOnWidgetSelectedListener(mWidgetSelectedListener);
			gridView.setAdapter(widgetAdapter);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v,
                            int position, long id) {
                		if(mWidgetSelectedListener != null){
                			// Position indexes widgetList, which populateResults fills in step
                			// with results, so the nth cell maps to the nth widget id.
                			mWidgetSelectedListener.onSelected(widgetList.get(position));
                		}
                }
			});
		}
	 
    private void populateResults(){
    	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
    	results= new ArrayList<Bitmap>();
    	widgetList = new ArrayList<Integer>();
    	Context context = getApplicationContext();
		ComponentName thisWidget = new ComponentName(context, MemoLiteWidgetProvider.class);
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		// Ids come in the order the widget manager returns them, and that order fixes the grid
		// order.
		for (int id : allWidgetIds) {
			String path = settings.getString(String.valueOf(id), null);
			// Widgets with no stored location fall back to the default background. Their color and
			// type defaults (white and plain) go unused.
			int wcolor = settings.getInt(String.valueOf(id)+"_color", Color.WHITE);
			int wtype = settings.getInt(String.valueOf(id)+"_type", Constants.BACKGROUND_PLAIN);
			Bitmap bmBG ;
			if(path !=null){
				// A widget with a stored location gets a tile built from that location and its
				// stored color and type.
				bmBG = ExampleUtils.generateTile(path, wcolor, wtype);
			}else{
				bmBG = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_background);
			}
			// Adding to both lists in the same pass keeps each bitmap and its widget id at the
			// same index.
			results.add(bmBG);
			widgetList.add(id);
		}
    }
}
