package com.elbelix.gnote;

import android.graphics.BitmapFactory;

public class AnimationUtils {
	// Reads only the image's bounds: outWidth and outHeight are set and no pixels are decoded.
	static public BitmapFactory.Options getBitmapSize(String strImagePath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(strImagePath, opts);
		return opts;
	}
}
