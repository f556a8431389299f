package com.samsung.spensdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the S Pen SDK's pen canvas, which no registry serves. A plain View that shows the
 * page's image over its background and hands that image out and back in as PNG bytes. It draws
 * no strokes.
 */
public class SCanvasView extends View {
	private Bitmap mPage;

	public SCanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The page's image as PNG bytes: a blank page of the view's size when none is shown. */
	public byte[] getData() {
		if (mPage == null) {
			mPage = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1),
					Bitmap.Config.ARGB_8888);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		mPage.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** Shows the image in data (PNG bytes); null shows a blank page. */
	public void setData(byte[] data) {
		mPage = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mPage != null) {
			canvas.drawBitmap(mPage, 0, 0, null);
		}
	}
}
