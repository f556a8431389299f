package com.elbelix.gnote;

import static com.elbelix.gnote.TestData.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.samsung.spensdk.SCanvasView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The memo model. */
@RunWith(RobolectricTestRunner.class)
public class ExampleUtilsTest {
	@Before
	public void setUp() {
		clear();
	}

	@Test
	public void memoPropKeepsPagesInOrderColourAndType() {
		int[] pages = new int[12];
		MemoLiteObject memo = saveMemo(Color.CYAN, Constants.BACKGROUND_SMALL_GRID, pages);
		MemoLiteObject loaded = ExampleUtils.loadMemoLiteObjectFromProperties(memo.memoFolderName);
		assertEquals(memo.memoFiles, loaded.memoFiles);
		assertEquals(Color.CYAN, loaded.color);
		assertEquals(Constants.BACKGROUND_SMALL_GRID, loaded.type);

		MemoLiteObject none = ExampleUtils.loadMemoLiteObjectFromProperties(
				new File(Constants.DEFAULT_APP_DATA_DIRECTORY, "none").getPath());
		assertTrue(none.memoFiles.isEmpty());
		assertEquals(-1, none.color);
	}

	@Test
	public void pagesAreAddedAndDeletedWithTheirReturnValues() {
		MemoLiteObject memo = saveMemo(Color.WHITE, 0, 0, 0, 0);
		assertEquals(3, ExampleUtils.addMemoPage(memo, 3));
		assertTrue(memo.memoFiles.get(3).endsWith("memo_04.memo"));
		assertEquals(-1, ExampleUtils.addMemoPage(new MemoLiteObject(), 0));

		String second = memo.memoFiles.get(1);
		assertEquals(1, ExampleUtils.deleteMemoPage(memo, 1, app()));
		assertFalse(new File(second).exists());
		assertFalse(memo.memoFiles.contains(second));
		assertEquals(1, ExampleUtils.deleteMemoPage(memo, 2, app()));
		assertEquals(0, ExampleUtils.deleteMemoPage(memo, 1, app()));
		assertEquals(-1, ExampleUtils.deleteMemoPage(memo, 0, app()));
		assertEquals(1, memo.memoFiles.size());
	}

	@Test
	public void backgroundTilesArePlainGridsOrLinesOfTheirSize() {
		Bitmap plain = ExampleUtils.getBackground(Color.BLUE, Constants.BACKGROUND_PLAIN);
		assertEquals(100, plain.getWidth());
		assertEquals(Color.BLUE, plain.getPixel(99, 99));

		Bitmap grid = ExampleUtils.getBackground(Color.WHITE, Constants.BACKGROUND_GRID);
		assertEquals(50, grid.getWidth());
		assertEquals(Color.WHITE, grid.getPixel(10, 10));
		assertEquals(Color.BLACK, grid.getPixel(49, 10));
		assertEquals(Color.BLACK, grid.getPixel(10, 49));
		assertEquals(25, ExampleUtils.getBackground(Color.WHITE, Constants.BACKGROUND_SMALL_GRID).getWidth());
		assertEquals(100, ExampleUtils.getBackground(Color.WHITE, Constants.BACKGROUND_LARGE_GRID).getWidth());

		Bitmap lines = ExampleUtils.getBackground(Color.BLACK, Constants.BACKGROUND_SMALL_LINE);
		assertEquals(25, lines.getWidth());
		assertEquals(Color.WHITE, lines.getPixel(10, 24));
		assertEquals(Color.BLACK, lines.getPixel(24, 10));
		assertEquals(50, ExampleUtils.getBackground(Color.WHITE, Constants.BACKGROUND_LINE).getWidth());
		assertEquals(Color.BLACK, ExampleUtils.getBackground(0, Constants.BACKGROUND_LARGE_LINE).getPixel(0, 99));
		assertNull(ExampleUtils.getBackground(Color.WHITE, 1));
	}

	@Test
	public void uniqueNamesAreNumberedCleanedAndCut() {
		File folder = new File(Constants.DEFAULT_APP_DATA_DIRECTORY);
		assertEquals(new File(folder, "memo_01.memo").getPath(),
				ExampleUtils.getUniqueFilename(folder, "memo", "memo"));
		new File(folder, "memo_01").mkdirs();
		assertEquals(new File(folder, "memo_02").getPath(), ExampleUtils.getUniqueFolder(folder, "memo"));
		assertEquals(new File(folder, "a_b_c_01.memo").getPath(),
				ExampleUtils.getUniqueFilename(folder, "a/b:c", "memo"));
		assertEquals(new File(folder, "abcdefghijklmnopqrs_01").getPath(),
				ExampleUtils.getUniqueFolder(folder, "abcdefghijklmnopqrstu"));
		assertEquals(new File(folder, "abcdefghijklmnopqrst_01").getPath(),
				ExampleUtils.getUniqueFolder(folder, "abcdefghijklmnopqrst"));
		assertNull(ExampleUtils.getUniqueFilename(null, "memo", "memo"));
	}

	@Test
	public void byteDataIsWrittenAndReadBack() {
		String file = new File(Constants.DEFAULT_APP_DATA_DIRECTORY, "data").getPath();
		assertTrue(ExampleUtils.writeBytedata(file, new byte[] { 1, 2, 3 }));
		assertArrayEquals(new byte[] { 1, 2, 3 }, ExampleUtils.readBytedata(file));
		assertNull(ExampleUtils.readBytedata(file + "x"));
		assertFalse(ExampleUtils.writeBytedata(new File(file + "x", "data").getPath(), new byte[1]));
	}

	@Test
	public void combineImagesDrawsTheSecondOverTheFirstAtTheLargerSize() {
		Bitmap c = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
		c.eraseColor(Color.BLUE);
		Bitmap s = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
		s.eraseColor(Color.RED);
		Bitmap cs = ExampleUtils.combineImages(c, s);
		assertEquals(30, cs.getWidth());
		assertEquals(20, cs.getHeight());
		assertEquals(Color.RED, cs.getPixel(5, 5));
		assertEquals(Color.BLUE, cs.getPixel(20, 5));
		assertEquals(0, cs.getPixel(20, 15));
	}

	@Test
	public void defaultRectFitsTheImageInHalfTheShorterSide() {
		SCanvasView canvas = new SCanvasView(app(), null);
		canvas.layout(0, 0, 800, 1280);
		String file = new File(Constants.DEFAULT_APP_DATA_DIRECTORY, "image.png").getPath();
		ExampleUtils.writeBytedata(file, png(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
		assertEquals(new RectF(200, 540, 600, 740), ExampleUtils.getDefaultRect(file, canvas));
		ExampleUtils.writeBytedata(file, png(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)));
		assertEquals(new RectF(300, 440, 500, 840), ExampleUtils.getDefaultRect(file, canvas));
	}

	@Test
	public void cleanTempFolderEmptiesIt() {
		File temp = new File(Constants.DEFAULT_APP_TEMP_DIRECTORY);
		temp.mkdirs();
		ExampleUtils.writeBytedata(new File(temp, "t").getPath(), new byte[1]);
		ExampleUtils.cleanTempFolder();
		assertEquals(0, temp.list().length);
		delete(temp);
		ExampleUtils.cleanTempFolder();
	}
}
