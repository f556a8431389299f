/*
 * Draws and cleans up the home screen memo widgets. Each widget's settings are kept in default
 * shared preferences under keys built from its id: the id alone maps to a memo file path, and the
 * id plus "_color" or "_type" holds the tile styling. For each id in onUpdate, the widget gets two
 * click intents to the memo activity and one image. That image is the stock background, a tile
 * drawn from the memo file, or, when external storage is not mounted, a tile drawn from a private
 * PNG copy cached on an earlier update. onDeleted removes those keys and the cached copy.
 */
package com.elbelix.gnote;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

public class MemoLiteWidgetProvider extends AppWidgetProvider {
    public static final long REFRESH_TIME = 10*1000;
    public static String WIDGET_UPDATE = "com.elbelix.gnote.WIDGET_UPDATE";
    Intent intent = new Intent(WIDGET_UPDATE);
	public static Set<Integer> appIdSet = new HashSet<Integer>();
	private static final String LOG_TAG = "MemoWidget";
	
	/**
	 * Delegating to the superclass is what routes update and delete broadcasts, such as the one
	 * sent after memos are deleted, to onUpdate and onDeleted.
	 */
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		}
	
	public void onDeleted(Context context, int[] appWidgetIds){
		super.onDeleted(context, appWidgetIds);
		int len = appWidgetIds.length;
		
		SharedPreferences settings = PreferenceManager.
				getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = settings.edit();
		// Removes all three preference keys and the cached PNG for each removed widget, then
		// commits once after the loop.
		for(int i=0;i<len;i++){
			int appWidgetId = appWidgetIds[i];
			editor.remove(String.valueOf(appWidgetId));
			editor.remove(String.valueOf(appWidgetId)+"_color");
			editor.remove(String.valueOf(appWidgetId)+"_type");
			ContextWrapper cw = new ContextWrapper(context);
			File directory = cw.getDir("widgets", Context.MODE_PRIVATE);
			File path = new File(directory.getAbsolutePath() + File.separator+ 
				appWidgetId + ".widget");
			if(path.exists()){
				path.delete();
				}
			}
		editor.commit();
		}
	
	public void onDisabled(Context context){
		super.onDisabled(context);
		}
	
	public void onEnabled(Context context){
		super.onEnabled(context);
		}
	
	public long mLastModified = -1L;
	
	
	
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		final int len = appWidgetIds.length;	
			
		
		// Each widget id is handled on its own, with its own editor commit and its own views.
		for(int i=0;i<len;i++){
		SharedPreferences settings = PreferenceManager.
				getDefaultSharedPreferences(context);
		
		SharedPreferences.Editor editor = settings.edit();
		int appWidgetId = appWidgetIds[i];
		// The stored value is a memo file path; null means no memo has been assigned to this
		// widget.
		String memoId = settings.getString(String.valueOf(appWidgetId), null);
		if(memoId != null){
			
			// Writes back the same path that was just read; the commit near the end of the loop
			// applies it.
			editor.putString(String.valueOf(appWidgetId), memoId);
		}
		// An unconfigured widget falls back to white and plain.
		int color = settings.getInt(String.valueOf(appWidgetId)+"_color", Color.WHITE);
		int type = settings.getInt(String.valueOf(appWidgetId)+"_type", Constants.BACKGROUND_PLAIN);
		
		// Create the intent to fire up our current Activity
		
		Intent intent = new Intent(context, MemoLiteActivity.class);

		// Clear any existing task when the activity is launched
	
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

		// Send the widget id to the app

		intent.putExtra("widgetId",String.valueOf(appWidgetId));

		// Create the PendingIntent, use twice the appWidgetId as the request code

		PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId*2,
			intent,PendingIntent.FLAG_UPDATE_CURRENT);

		// Assign the pending intent to the on-click event of the widget
		RemoteViews rv = new RemoteViews(context.getPackageName(),R.layout.widget);
		rv.setOnClickPendingIntent(R.id.imageView, pendingIntent);
		Intent frameIntent = new Intent(context, MemoLiteActivity.class);
		
		frameIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		

		// Both intents target the same activity, so different request codes keep them apart. For
		// widget 5, the codes are 10 and 11.
		PendingIntent framePendingIntent = PendingIntent.getActivity(context,appWidgetId*2+1, frameIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	
		// Assign the pending intent for note content click
	
		rv.setOnClickPendingIntent(R.id.widgetView, framePendingIntent);

		// Update the widget with the loaded memo content
		if(memoId == null){
			// With no memo assigned, the stock background is shown, and the image set near the end
			// of the loop is skipped for this case.
			Bitmap bmBG = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.widget_background);
			rv.setImageViewBitmap(R.id.imageView, bmBG);
			}
		Bitmap bm =null;
		if(memoId != null){
		    // While external storage is mounted the memo file itself is read. Otherwise the tile
		    // comes from the private copy stored under widgets/<id>.widget.
		    if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
		    	File f = new File(memoId);
		    	// A memo file that no longer exists falls back to the stock background.
		    	if(!f.exists()){
		    		bm = BitmapFactory.decodeResource(context.getResources(),
							R.drawable.widget_background);
					rv.setImageViewBitmap(R.id.imageView, bm);
		    	}
		    	else{
		    	// Saves a PNG copy in the private widgets folder so the widget can still be drawn
		    	// when external storage is unavailable. Any failure, including a null decode that
		    	// makes compress throw, is printed, and the tile is still generated afterwards.
		    	Bitmap memoBitmap = BitmapFactory.decodeFile(memoId);
			    try{
			    	 ContextWrapper cw = new ContextWrapper(context);
					 File directory = cw.getDir("widgets", Context.MODE_PRIVATE);
					 File path = new File(directory.getAbsolutePath() + File.separator+ 
							 appWidgetId + ".widget");
			    	 if (!directory.exists()) {
			    		 directory.mkdirs();
			    		 }
			    	 OutputStream stream = new FileOutputStream(path.getAbsolutePath());
					 try {
						 memoBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
					 } finally {
						 // Closing in finally releases the stream even when compress throws.
						 stream.close();
					 }
			    } catch(Exception e) {e.printStackTrace();}
			    // The tile is built from the original memo path with the stored color and type.
			    bm = ExampleUtils.generateTile(memoId, color, type);
			    }}
		    else{
		    	ContextWrapper cw = new ContextWrapper(context);
				File directory = cw.getDir("widgets", Context.MODE_PRIVATE);
				String cachedMemoFile = new File(directory.getAbsolutePath() + File.separator+ 
						 appWidgetId + ".widget").getPath();
			    bm = ExampleUtils.generateTile(cachedMemoFile, color,type);
			    }
		    
	    
	    rv.setImageViewBitmap(R.id.imageView, bm);
		}		
		// Saves this widget's preferences, then pushes its finished views to the widget.
		editor.commit();
		appWidgetManager.updateAppWidget(appWidgetId, rv);
		}
	}
}
