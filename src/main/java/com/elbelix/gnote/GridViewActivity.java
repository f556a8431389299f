/*
 * Shows saved memos as a grid of thumbnails and returns the user's choice to the calling activity
 * as a "filename" extra with RESULT_OK. That choice is either a tapped memo's file name or "new"
 * from the options menu. A long press starts a contextual action mode in which taps toggle
 * selection instead of opening a memo. The chosen positions live in posList, while each memo's own
 * selected flag drives the adapter's highlight. Deleting rebuilds the list through reload and,
 * when home screen widgets exist, asks them to redraw.
 */
package com.elbelix.gnote;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class GridViewActivity extends Activity {
	GridView gridView;
	ImageAdapter imageAdapter;
	ActionMode mActionMode;
	/**
	 * Filled by populateResultList and handed to the adapter by reference, so setSelected calls
	 * here change what the grid draws.
	 */
	private List<MemoObject> results = null;
	private List<String> fileList = null;
	/**
	 * Grid positions picked in the current action mode. A fresh list is made when the mode starts
	 * and again by selectAll, and deleteFiles reads these positions against results.
	 */
	private List<Integer> posList = null;
	MenuItem menuDelete;
	MenuItem menuAll;
	private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
		
		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			MenuInflater inflater = mode.getMenuInflater();
			inflater.inflate(R.menu.context_menu, menu);
			menuDelete = menu.findItem(R.id.grid_delete);
			menuAll = menu.findItem(R.id.grid_all);
			// With no memos there is nothing to delete or select, so both actions start disabled.
			if(results.size()==0) {
				menuDelete.setEnabled(false);
				menuAll.setEnabled(false);
			}
			return true;
		}
		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return false;
		}
		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		switch (item.getItemId()) {
		
			case R.id.grid_delete:
				// deleteFiles reloads results before finish runs, so onDestroyActionMode then
				// clears the flags on the freshly loaded list.
				deleteFiles();
				mode.finish();
				return true;
			case R.id.grid_all:
				selectAll();
				return true;
			}
			return true;
		}
		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// Leaving the mode clears every highlight and sets mActionMode to null, so later taps
			// open memos again.
			for(int i=0;i<results.size();i++){
				MemoObject memo = results.get(i);
				memo.setSelected(false);
				}
			imageAdapter.setMemoList(results);
			gridView.invalidateViews();
			mActionMode = null;
		}
	};
	
	private OnFileSelectedListener mFileSelectedListener = new OnFileSelectedListener() {
        @Override
        public void onSelected(String fileName) {
            // Reuses the launching intent as the result, so the caller gets back its own extras
            // plus the chosen file name.
            final Intent i = getIntent();
            i.putExtra("filename", fileName);
            setResult(RESULT_OK,i);
            finish();
		}
    };
    @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_view);
		gridView = (GridView) findViewById(R.id.gridView);
		reload();
	}
	/**
	 * Rebuilds results and a new adapter, then reattaches both listeners; it runs at start and
	 * again after a deletion.
	 */
	private void reload(){
		populateResultList();
		imageAdapter = new ImageAdapter(this, results);
		imageAdapter.setOnFileSelectedListener(mFileSelectedListener);
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
				MemoObject memo = results.get(position);
				// While the action mode is active, a tap toggles selection instead of returning a
				// file.
				if(mActionMode!=null){
					if(posList.contains(position)){
						// The Integer cast picks remove(Object), which deletes the value rather
						// than an index. With posList [3, 7], tapping position 7 removes the value
						// 7, whereas remove(7) would look for index 7.
						posList.remove((Integer)position);
						memo.setSelected(false);
					}
					else{
						posList.add(position);
						memo.setSelected(true);
					}
					// An empty selection clears the title; two picks show "2 item(s) selected".
					if(posList.size()==0)
						mActionMode.setTitle("");
					else
						mActionMode.setTitle(posList.size() + " item(s) selected");
					imageAdapter.setMemoList(results);
					gridView.invalidateViews();
					}
				else{
					if (mFileSelectedListener != null) {
						mFileSelectedListener.onSelected(memo.getFileName());
					}
				}
			}
		});
		
		gridView.setOnItemLongClickListener(new OnItemLongClickListener(){
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Only the first long press starts a mode, with an empty selection. Returning
				// false reports the long press as not consumed.
				if(mActionMode == null){
					posList = new ArrayList<Integer>();
					mActionMode = startActionMode(mActionModeCallback);
				}
				return false;
			}
		});
	}
	
	private void populateResultList(){
		results = new ArrayList<MemoObject>();
		ExampleUtils.getMemoConfig(results);
		}
	private void deleteFiles(){
		// File names are gathered from the current results before reload replaces them, because
		// the saved positions only match the old list.
		fileList = new ArrayList<String>();
		int len = posList.size();
		for(int i=0;i<len;i++){
			int pos =  posList.get(i);
			MemoObject memo = results.get(pos);
			fileList.add(memo.getFileName());
		}
		ExampleUtils.deleteFolders(fileList,getApplicationContext());
		// Nothing is reloaded or broadcast when no item was selected.
		if(len > 0){
			reload();
			Context context = getApplicationContext();
	    	ComponentName currentWidget = new ComponentName(context, MemoLiteWidgetProvider.class);
	    	AppWidgetManager manager = AppWidgetManager.getInstance(context);
			int ids[] = manager.getAppWidgetIds(currentWidget);
			if (ids != null && ids.length > 0) {
				// only broadcast the update if widgets exist.
				Intent intent = new Intent(context, MemoLiteWidgetProvider.class);
				intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
				sendBroadcast(intent);
				}
			}
	}
	
	protected void selectAll() {
		// Replaces posList with every position from 0 to size-1, so it matches the flags set here
		// and holds no duplicates of earlier picks.
		posList = new ArrayList<Integer>();
		for(int i=0;i<results.size();i++){
			MemoObject memo = results.get(i);
			memo.setSelected(true);
			posList.add(i);
			}
		imageAdapter.setMemoList(results);
		gridView.invalidateViews();
		mActionMode.setTitle(posList.size() + " item(s) selected");
		}
	
	public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getMenuInflater();
    	inflater.inflate(R.menu.grid_menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		switch (item.getItemId()) {
		
			case R.id.grid_itemid_1:
		        // Returns "new" as the filename instead of a saved memo's name.
		        final Intent i = getIntent();
		        i.putExtra("filename", "new");
		        setResult(RESULT_OK,i);
		        finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);	
			}
		}
	}
