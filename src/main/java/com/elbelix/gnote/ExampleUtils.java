/*
 * Static helpers for a handwritten memo app, in which each memo is a folder under the app data
 * directory holding page files plus a memo.prop properties file. That file maps page indices "0",
 * "1", … to file names and also stores "color" and "type". New folder and page names get a
 * two-digit counter until they are unused, saveMemoLiteObject writes the properties and
 * loadMemoLiteObjectFromProperties reads them back in page order. Home-screen widgets are tracked
 * in the default SharedPreferences: key widgetId holds a page path, and widgetId+"_color" and
 * widgetId+"_type" hold its look. Page and folder deletion clears those entries, and updates are
 * pushed by an ACTION_APPWIDGET_UPDATE broadcast. Bitmap helpers build tiled plain, grid or lined
 * backgrounds and compose them under page images.
 */
package com.elbelix.gnote;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.util.Log;

import com.samsung.spensdk.SCanvasView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class ExampleUtils
{
	// 확장자 가져오기
	static public String getFileExtension(File f) {
		// Only the name is searched, so dots in parent directories are ignored: "a.tar.gz" gives
		// "gz", and a name with no dot or ending in a dot gives "".
		int idx = f.getName().lastIndexOf(".");
		return idx == -1 ? "" : f.getName().substring(idx+1);
	}

	// 확장자 제거
	static public String fileNameRemoveExtension(String fileName) {
		// exclude the file extension
		if (fileName == null) {
			return null;
		}
		else {
			// Only the last dot is cut, so "notes.v2.memo" becomes "notes.v2". A name without a
			// dot is returned unchanged, and ".memo" becomes "".
			int index = fileName.lastIndexOf(".");
			if (index != -1) {
				fileName = fileName.substring(0, index);
			}
			return fileName;
		}
	}

	/***
	 * Replaces characters not allowed in file names with '_'
	 */
	static public String stringCheck(String str)
	{
		char curChar;

		// Builds a copy of the same length in which each of the nine characters \ / : * ? " < > |
		// becomes '_', so "a/b:c" becomes "a_b_c". str must not be null.
		StringBuilder strbuilder = new StringBuilder();
		int size = str.length();


		for(int i=0; i<size; i++) {
			curChar = str.charAt(i);
			if (curChar!='\\' && curChar!='/' && curChar!=':' && curChar!='*' &&
					curChar!='?' && curChar!='"' && curChar!='<' && curChar!='>' && curChar!='|') {
				strbuilder.append(curChar);
			} else {
				strbuilder.append('_');
			}
		}

		return strbuilder.toString();
	}

	/***
	 * 같은 이름이 존재하는 경우 뒤에 번호 붙이기
	 */
	static public String getUniqueFilename(File folder, String filename, String ext)
	{
		if ( folder == null || filename == null ) {
			return null;
		}

		// Names longer than 20 characters keep only their first 19, because the substring end is
		// exclusive. A name of exactly 20 characters is kept whole.
		if (filename.length()>20) filename = filename.substring(0, 19);
		// Sanitizing after truncation keeps the length, because each character is replaced one for
		// one.
		filename = stringCheck(filename);

		int i=1;
		for(;;) {
			// The counter starts at 1 with at least two digits, giving memo_01.memo, memo_02.memo
			// and so on, and memo_100.memo after 99. The file is not created, so two calls made
			// before either file exists return the same path.
			String curFileName = String.format("%s_%02d.%s", filename, i++, ext);
			File curFile = new File(folder, curFileName);
			if (curFile.exists() == false) return curFile.getPath();
		}
	}

	// 메모 폴더 이름 생성
	static public String getUniqueFolder(File folder, String filename)
	{
		if ( folder == null || filename == null ) {
			return null;
		}

		if (filename.length()>20) filename = filename.substring(0, 19);
		filename = stringCheck(filename);

		int i=1;
		for(;;) {
			// Same scheme without an extension (memo_01, memo_02, …). The directory is only named
			// here, not created.
			String curFileName = String.format("%s_%02d", filename, i++);
			File curFile = new File(folder, curFileName);
			if (curFile.exists() == false) return curFile.getPath();
		}
	}

	// 페이지 추가
	static public int addMemoPage(MemoLiteObject memo, int _selectedPage) {
		// -1 tells the caller the memo has no folder yet.
		if ( memo.memoFolderName == null ) {
			return -1;
		}

		// The count is taken before insertion, so the result is the old page count. That is the
		// index of the last page afterwards, not necessarily the index of the inserted page.
		int nPage = memo.memoFiles.size();
		// The new page path is only reserved by name. The insertion at _selectedPage shifts later
		// pages up, and the index must lie in 0..size.
		String strMemoPath = getUniqueFilename(new File(memo.memoFolderName), "memo", "memo");
		memo.memoFiles.add(_selectedPage, strMemoPath);

		return nPage;
	}

	static public int deleteMemoPage(MemoLiteObject memo, int _selectedPage, Context mContext) {
		// The last remaining page is never removed; -1 is returned instead.
		if (memo.memoFolderName == null || memo.memoFiles.size() == 1)
			return -1;

		int count = memo.memoFiles.size();

		// Chooses the page to show next. It keeps the same index, which now holds the following
		// page, or steps back one when the last page was deleted. With 3 pages, deleting index 2
		// gives 1 and deleting index 0 gives 0.
		int prePage = _selectedPage;

		if((_selectedPage+1) == count)
			prePage = (_selectedPage-1);

		// The page file is deleted while its path is still in the list, because the widget loop
		// below compares against it.
		File file = new File(memo.memoFiles.get(_selectedPage));
		file.delete();

		ComponentName thisWidget = new ComponentName(mContext,
				MemoLiteWidgetProvider.class);
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);

		for (int widgetId : appWidgetIds) {
			// memo file path shown by this widget
			String loc = settings.getString(String.valueOf(widgetId), null);
			// Matching is case-insensitive. Each widget showing the deleted page loses its path,
			// color and type entries, with one commit per widget.
			if(memo.memoFiles.get(_selectedPage).equalsIgnoreCase(loc)) {
				final SharedPreferences.Editor edit = settings.edit();
				edit.remove(String.valueOf(widgetId));
				edit.remove(String.valueOf(widgetId)+"_color");
				edit.remove(String.valueOf(widgetId)+"_type");
				edit.commit();
			}

		}

		// The list entry is removed only after the loop, which reads get(_selectedPage).
		memo.memoFiles.remove(_selectedPage);

		// The broadcast carries every widget id, so all instances redraw, not only the affected
		// ones.
		if (appWidgetIds != null && appWidgetIds.length > 0) {
			// update all instances of the widget
			Intent wdgtIntent = new Intent(mContext, MemoLiteWidgetProvider.class);
			wdgtIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			wdgtIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
			mContext.sendBroadcast(wdgtIntent);
		}

		return prePage;
	}

	static public MemoLiteObject getNewMemoLiteObject(Context mContext) {
		final SharedPreferences settings =
				PreferenceManager.getDefaultSharedPreferences(mContext);
		// White and plain are the defaults when no preference has been saved.
		int color = settings.getInt("color", Color.WHITE);
		int type = settings.getInt("type", Constants.BACKGROUND_PLAIN);

		MemoLiteObject memo = new MemoLiteObject();

		// Both the folder path and the first page path are only reserved by name; nothing is
		// created on disk here.
		String strMemoFolderPath = getUniqueFolder(new File(Constants.DEFAULT_APP_DATA_DIRECTORY), "memo");
		String strMemoPath = getUniqueFilename(new File(strMemoFolderPath), "memo", "memo");

		memo.memoFiles.add(strMemoPath);

		memo.memoFolderName = strMemoFolderPath;

		memo.color = color;
		memo.type = type;
		
		return memo;
	}

	// 설정 불러오기
	static public MemoLiteObject loadMemoLiteObjectFromProperties(String mFolder) {
		MemoLiteObject memo = new MemoLiteObject();

		memo.memoFolderName = mFolder;

		Properties memoProperties = new Properties();

		try {
			// A missing or unreadable memo.prop is only logged, leaving a memo with no pages and
			// MemoLiteObject's own color and type.
			FileInputStream in = new FileInputStream(new File(memo.memoFolderName,
					"memo.prop"));
			memoProperties.load(in);
			in.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Shorter keys first, so the page keys "0", "1", ... "10" keep their numeric order.
		Set sortedKeys = new TreeSet(new Comparator<Object>() {
			// For keys "0", "1", "2", "10", "type" and "color", the order comes out as "0", "1",
			// "2", "10", "type", "color". Pages come first whenever their keys are shorter than
			// four characters.
			public int compare(Object a, Object b) {
				String s1 = a.toString(), s2 = b.toString();
				return s1.length() != s2.length() ? s1.length() - s2.length() : s1.compareTo(s2);
			}
		});
		sortedKeys.addAll(memoProperties.keySet());
		Iterator itr = sortedKeys.iterator();
		String key;

		while (itr.hasNext()) {
			key = itr.next().toString();

			if("color".equalsIgnoreCase(key)) {
				// Integer.valueOf throws NumberFormatException on a non-numeric value, and it is
				// not caught here.
				memo.color = Integer.valueOf(memoProperties.get(key).toString());
			}
			else if("type".equalsIgnoreCase(key)) {
				memo.type = Integer.valueOf(memoProperties.get(key).toString());
			}
			else {
				// Every other key counts as a page. The stored bare file name is joined to the
				// folder path, matching what saveMemoLiteObject writes.
				memo.memoFiles.add(new File(memo.memoFolderName, memoProperties.get(key).toString()).getPath());
			}

		}

		return memo;
	}



	/**
	 * Only widgets whose stored path equals file, ignoring case, get the new color and type. All
	 * edits go in one commit, and then every widget is told to redraw. file must not be null.
	 */
	static public void updateWidget( int type, int color, String file, Context mContext){


		ComponentName thisWidget = new ComponentName(mContext,
				MemoLiteWidgetProvider.class);

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
		final SharedPreferences.Editor edit = settings.edit();
		
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);


		for (int widgetId : appWidgetIds) {
			// memo file path shown by this widget
			String loc = settings.getString(String.valueOf(widgetId), null);
			// Widgets with no stored path are skipped.
			if(loc != null)
			{
				if(file.equalsIgnoreCase(loc))
				{
					edit.putInt(String.valueOf(widgetId)+"_color", color);
					edit.putInt(String.valueOf(widgetId)+"_type", type);
				}

			}

		}
		edit.commit();

		if (appWidgetIds != null && appWidgetIds.length > 0) {
			// update all instances of the widget
			Intent wdgtIntent = new Intent(mContext, MemoLiteWidgetProvider.class);
			wdgtIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			wdgtIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
			mContext.sendBroadcast(wdgtIntent);
		}
	}


	static public void cleanTempFolder()
	{
		File file = new File(Constants.DEFAULT_APP_TEMP_DIRECTORY);
		// Only direct children are deleted. File.delete fails on a non-empty subdirectory, so such
		// subdirectories stay.
		if(file.exists())
		{
			File [] files = file.listFiles();

			for(int j=0;j<files.length;j++){
				files[j].delete();
			}
		}

	}

	// folder 삭제
	static public void deleteFolders(List<String> paths , Context mContext) {

		File f;

		// Snapshots every widget that shows a page as two parallel lists: list.get(i) is the path
		// shown by widgetIds.get(i).
		ComponentName thisWidget = new ComponentName(mContext,
				MemoLiteWidgetProvider.class);

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
		List<String> list = new ArrayList<String>();
		List<Integer> widgetIds = new ArrayList<Integer>();

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		for (int widgetId : appWidgetIds) {
			// memo file path shown by this widget
			String loc = settings.getString(String.valueOf(widgetId), null);
			if(loc != null)
			{
				list.add(loc); 
				widgetIds.add(widgetId);
			}
		}


		for(int i=0;i<paths.size();i++)
		{

			f = new File(paths.get(i));
			// Directories are emptied first because File.delete removes only empty directories;
			// plain files are deleted directly.
			if (f.isDirectory())
			{
				deleteFile(f,mContext,list,widgetIds);  
			}
			f.delete();
		}
	}	 

	private static void deleteFile(File file, Context mContext, List<String>widgetFiles, List<Integer>widgetIds) {
		File [] files;
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
		final SharedPreferences.Editor edit = settings.edit();
		int index;

		files = file.listFiles();
		for(int j=0;j<files.length;j++){
			// Unlike the other widget checks, this one compares paths exactly, including case.
			index = widgetFiles.indexOf(files[j].getPath());
			if(index != -1)
			{
				edit.remove(String.valueOf(widgetIds.get(index)));
				edit.remove(String.valueOf(widgetIds.get(index))+"_color");
				edit.remove(String.valueOf(widgetIds.get(index))+"_type");
			}

			// Direct children are deleted without recursing, so nested folders with content
			// remain.
			files[j].delete();
		} 

		// One commit covers all removals. No widget update broadcast is sent here.
		edit.commit();

	}


	// 메모 properties 저장
	static public void saveMemoLiteObject(MemoLiteObject memo) {
		Properties memoProperties = new Properties();

		// Pages are saved as keys 0..n-1 in list order, holding only the file name. The loader
		// prefixes the folder path again.
		for(int i = 0; i < memo.memoFiles.size(); i++) {
			memoProperties.setProperty(String.valueOf(i),
					new File(memo.memoFiles.get(i)).getName());
		}

		memoProperties.setProperty("color", String.valueOf(memo.color));
		memoProperties.setProperty("type", String.valueOf(memo.type));

		try {
			// memo.prop is overwritten each time. Failures are only logged, so callers get no
			// signal.
			FileOutputStream out = new FileOutputStream(new File(memo.memoFolderName,
					"memo.prop"));
			memoProperties.store(out, null);
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static public byte[] readBytedata(String aFilename)
	{
		FileInputStream f = null;

		byte[] imgBuffer = null;

		try
		{
			File file = new File(aFilename);
			f = new FileInputStream(file);
			// The buffer is sized from the file length cast to int and filled by a single read
			// call, which may return fewer bytes. Only a -1 result is logged.
			int byteSize = (int)file.length();
			imgBuffer = new byte[byteSize];
			if(f.read(imgBuffer) == -1)
			{
				Log.e("Spen","failed to read image");
			}
		} catch(FileNotFoundException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		} finally {
			if (f != null) {
				try {
					f.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Stays null when the file cannot be opened.
		return imgBuffer;
	}

	static public boolean writeBytedata(String aFilename, byte[] imgBuffer)
	{
		FileOutputStream f = null;
		// Stays true unless opening, writing or closing throws. An existing file is overwritten.
		boolean bResult = true;

		try
		{
			File file = new File(aFilename);
			f = new FileOutputStream(file);
			f.write(imgBuffer);

		} catch(FileNotFoundException e) {
			e.printStackTrace();
			bResult = false;
		} catch(IOException e) {
			e.printStackTrace();
			bResult = false;
		} finally {
			if (f != null) {
				try {
					f.close();
				} catch (IOException e) {
					e.printStackTrace();
					bResult = false;
				}
			}
		}
		return bResult;
	}


	// 선택된 메모 번호 가져오기
	static public int getSelectedPage(MemoLiteObject memo, String clicked) {
		// Exact, case-sensitive match on the full path; the result is -1 when clicked is not a
		// page of this memo.
		return memo.memoFiles.indexOf(clicked);
	}
	
	
	static public void getMemoConfig(List<MemoObject> memoList) {

		List<String> list = new ArrayList<String>();
		File file = new File(Constants.DEFAULT_APP_DATA_DIRECTORY);

		// Only immediate subfolders of the data directory are collected, and they are sorted by
		// path string.
		getFiles(file,list);

		Collections.sort(list);

		for(int i=0;i<list.size();i++){
			File f = new File(list.get(i), "memo.prop");

			if(f.exists())
			{
				MemoObject memo = new MemoObject();

				Properties prop = loadProperties(f);
				// The thumbnail comes from page "0", the first saved page.
				String fileName = prop.get("0").toString();
				f = new File(list.get(i), fileName);
				// The folder path, the parent of the page file, is stored as the memo's file name.
				memo.setFileName(f.getParent());
				file = new File(list.get(i));


				// Every property counts at first. For example, 3 pages plus color and type gives 5
				// entries and, after the two decrements, a count of 3.
				int count = prop.size();

				int color = Color.WHITE;
				int type = Constants.BACKGROUND_PLAIN;


				if(prop.get("color") != null)
					color = Integer.valueOf(prop.get("color").toString());

				if(prop.get("type") != null)
				{
					type = Integer.valueOf(prop.get("type").toString());
				}

				// page count excludes the color and type entries
				if(prop.get("color") != null)
					count--;

				if(prop.get("type") != null)
					count--;

				// The date is the folder's last-modified time, not the page's.
				memo.setModifiedDate(file.lastModified());
				Bitmap bmBG = generateTile(f.getPath(), color, type);
				memo.setMemo(bmBG); 
				memo.setCount(count);

				memoList.add(memo);

				// The list is re-sorted after each addition using MemoObject's own compareTo.
				Collections.sort(memoList);
			}


		}
	}

	/**
	 * The result takes the larger width and the larger height, and s is drawn over c at the
	 * top-left. For 100x50 and 80x70 the result is 100x70, transparent where neither covers.
	 */
	static public Bitmap combineImages(Bitmap c, Bitmap s) { 
		Bitmap cs = null; 

		int width, height = 0; 

		if(c.getWidth() > s.getWidth()) { 
			width = c.getWidth(); 
		} else { 
			width = s.getWidth(); 
		} 

		if(c.getHeight() > s.getHeight()) { 
			height = c.getHeight(); 
		} else { 
			height = s.getHeight(); 
		} 

		cs = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); 

		Canvas comboImage = new Canvas(cs); 

		comboImage.drawBitmap(c, 0f, 0f, null); 
		comboImage.drawBitmap(s, 0f, 0f, null); 

		return cs; 
	} 

	static public Properties loadProperties(File file){

		Properties p = new Properties();

		try {
			FileInputStream in = new FileInputStream(file);
			p.load(in);
			in.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return p;
	}

	private static void getFiles(File folder, List<String> list){

		File [] files = folder.listFiles();

		for(int j=0;j<files.length;j++){
			if(files[j].isDirectory())
			{
				list.add(files[j].getPath());
			}
		}
	}




	/**
	 * Centres a box on the canvas whose longer side is twice a quarter of the canvas's shorter
	 * side, with the other side scaled by the image aspect. For a canvas of 800x1200 the radius is
	 * 200 and the centre (400,600). A 400x200 image then gives (200,500)-(600,700).
	 */
	static public RectF getDefaultRect(String strImagePath, SCanvasView mSCanvas)
	{
		final BitmapFactory.Options opts = AnimationUtils.getBitmapSize(strImagePath);

		int nImageWidth		= opts.outWidth;
		int nImageHeight	= opts.outHeight;

		int nScreenWidth	= mSCanvas.getWidth();
		int nScreenHeight	= mSCanvas.getHeight();

		int nBoxRadius = 0;

		if ( nScreenWidth > nScreenHeight ) {
			nBoxRadius = nScreenHeight/4;
		} else {
			nBoxRadius = nScreenWidth/4;
		}

		int nCenterX = nScreenWidth/2;
		int nCenterY = nScreenHeight/2;

		// A square image takes the second branch and gets a full square of side 2*radius.
		if ( nImageWidth > nImageHeight ) {
			return new RectF(nCenterX-nBoxRadius, nCenterY-(nBoxRadius*nImageHeight)/nImageWidth,
					nCenterX+nBoxRadius, nCenterY+(nBoxRadius*nImageHeight)/nImageWidth);
		}

		return new RectF(nCenterX-(nBoxRadius*nImageWidth)/nImageHeight, nCenterY-nBoxRadius,
				nCenterX+(nBoxRadius*nImageWidth)/nImageHeight, nCenterY+nBoxRadius);
	}

	/**
	 * The output matches base's size. It is filled white, the tile is mirrored across the whole
	 * area, and base is drawn on top, so base's transparent areas show the pattern.
	 */
	static public Bitmap loadBackground(Bitmap base, Bitmap bitmap) { 
		BitmapDrawable bd = new BitmapDrawable(bitmap);
		bd.setTileModeXY(Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);


		int width = base.getWidth();
		int height = base.getHeight();

		Bitmap cs = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); 

		Canvas comboImage = new Canvas(cs); 
		comboImage.drawColor(Color.WHITE);
		bd.setBounds(0, 0, width, height);
		bd.draw(comboImage);
		comboImage.drawBitmap(base, 0f, 0f, null); 

		return cs; 
	} 

	static public void updateCanvas(int color, int type, SCanvasView canvas) {
		Bitmap background = getBackground(color, type);
		BitmapDrawable bd = new BitmapDrawable(background);
		// MIRROR tiling repeats the small tile across the whole canvas background.
		bd.setTileModeXY(Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
		canvas.setBackgroundDrawable(bd);
	}

	// type: 0 = plain, 11-13 = grid, 21-23 = lines
	static public Bitmap getBackground(int color, int type) {
		// A type outside the listed constants leaves the result null.
		Bitmap background = null;
		switch (type) {
		case Constants.BACKGROUND_PLAIN:
			// Plain uses a 100-pixel solid tile. Grid and line tiles use 25, 50 or 100 pixels for
			// small, normal and large.
			background = generateBackground(0, 100, color);
			break;
		case Constants.BACKGROUND_GRID:
			background = generateBackground(1, 50, color);
			break;
		case Constants.BACKGROUND_SMALL_GRID:
			background = generateBackground(1, 25, color);
			break;
		case Constants.BACKGROUND_LARGE_GRID:
			background = generateBackground(1, 100, color);
			break;				
		case Constants.BACKGROUND_LINE:
			background = generateBackground(2, 50, color);
			break;
		case Constants.BACKGROUND_SMALL_LINE:
			background = generateBackground(2, 25, color);
			break;
		case Constants.BACKGROUND_LARGE_LINE:
			background = generateBackground(2, 100, color);
			break;
		}
		return background;
	}

	static public Bitmap generateTile(String file, int color, int type) {
		// The page image is decoded from its file and drawn over the tiled background.
		Bitmap bmBG = BitmapFactory.decodeFile(file);
		Bitmap background = getBackground(color, type);
		return loadBackground(bmBG, background);
	}

	// backgroundType: 0 = solid color, 1 = grid, 2 = lines
	static public Bitmap generateBackground(int backgroundType, int backgroundTileSize, int backgroundColour) {
		// A tile holds size*size pixels, for example 2500 for a size of 50.
		int[]colours = new int[backgroundTileSize * backgroundTileSize];

		switch(backgroundType) {
		case 0:
			for(int i = 0; i < colours.length; i++){
				colours[i] = backgroundColour;
			}
			break;
		case 1:
			// Index i equals x*size+y, so x is the row and y the column. The last row and the last
			// column become a one-pixel grid edge.
			for(int i = 0, x = 0; x < backgroundTileSize; x++) {
				for(int y = 0; y < backgroundTileSize; y++, i++) {
					if (x >= backgroundTileSize-1 || y >= backgroundTileSize-1) {
						// The line colour depends on the sum of the four ARGB channels, 0 to 1020.
						// Sums from 1 to 511 give white lines and others give black: opaque white
						// (1020) gives black, and opaque black (255) gives white.
						int colour = Color.red(backgroundColour) + Color.green(backgroundColour) +
								Color.blue(backgroundColour) + Color.alpha(backgroundColour);
						if (colour < 512 && colour > 0) {
							colours[i] = Color.WHITE;
						}
						else {
							colours[i] = Color.BLACK;
						}
					}
					else {
						colours[i] = backgroundColour;
					}
				}
			}
			break;
		case 2:
			for(int i = 0, x = 0; x < backgroundTileSize; x++) {
				for(int y = 0; y < backgroundTileSize; y++, i++) {
					// Only the last row is drawn, so tiles give horizontal ruled lines.
					if (x >= backgroundTileSize-1) {
						int colour = Color.red(backgroundColour) + Color.green(backgroundColour) +
								Color.blue(backgroundColour) + Color.alpha(backgroundColour);
						if (colour < 512 && colour > 0) {
							colours[i] = Color.WHITE;
						}
						else {
							colours[i] = Color.BLACK;
						}
					}
					else {
						colours[i] = backgroundColour;
					}
				}
			}
			break;
		}
		// The array is read row by row, with width and height both equal to the tile size.
		return Bitmap.createBitmap(colours, backgroundTileSize, backgroundTileSize, Bitmap.Config.ARGB_8888);
	}
}
