/*
 * Lets the user pick a page background by rendering one tile per type in Constants.BACKGROUND from
 * the file and colour passed in, showing them in a grid. A tap returns the chosen type with the
 * same colour to the caller and closes. Bitmaps and type codes sit in two lists with shared
 * indexes, so a tapped position maps back to its type.
 */
package com.elbelix.gnote;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class BackgroundViewActivity extends Activity {

	private String file;
	private int color;
	GridView gridView;
	BackgroundAdapter backgroundAdapter;
	private List<Bitmap> results = null;
	private List<Integer> backgroundList = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		// Both extras must be present, or this line throws; color is passed as any value whose
		// text parses as an int.
		file = intent.getExtras().get("file").toString();
		color = Integer.valueOf(intent.getExtras().get("color").toString());
		setContentView(R.layout.background_view);
		gridView = (GridView) findViewById(R.id.backgroundView);
		reload();
	}
	private void reload() {
		populateResults();
		backgroundAdapter = new BackgroundAdapter(BackgroundViewActivity.this,
				results);
		backgroundAdapter.setOnBackgroundSelectedListener(mBackgroundSelectedListener);
		gridView.setAdapter(backgroundAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// The listener field is set by its initializer when the activity is constructed,
				// so it is already non-null by the time this runs.
				if (mBackgroundSelectedListener != null){
					mBackgroundSelectedListener
							.onSelected(backgroundList.get(position));
				}
			}
		});
	}
	private void populateResults(){
		
		results = new ArrayList<Bitmap>();
		backgroundList = new ArrayList<Integer>();
		for(int type: Constants.BACKGROUND){
			// Tiles are built in the same order the adapter uses for captions, so position 3
			// yields type 21 (BACKGROUND_LINE).
			Bitmap bmBG = ExampleUtils.generateTile(file, color, type);
			results.add(bmBG);
			backgroundList.add(type);
		}
	}
	private OnBackgroundSelectedListener mBackgroundSelectedListener = new OnBackgroundSelectedListener() {
		public void onSelected(int type) {
			Intent intent = getIntent();
			// Writes into the intent that started this activity, so any other extras the caller
			// sent come back in the result too.
			intent.putExtra("color", color);
			intent.putExtra("type", type);
			BackgroundViewActivity.this.setResult(RESULT_OK, intent);
			// Close the activity as we are done with it.
			BackgroundViewActivity.this.finish();

		}

	};
}
