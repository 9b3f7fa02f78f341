/*
 * Drives the saved-sketch browser end to end: it seeds the sketch folder, reaches the browser
 * through the main screen's third tile, then checks the thumbnail count, prev and next clamping,
 * and setting a wallpaper. A second case covers the folder being absent.
 */
package com.midevex.sketchphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.Gallery;

import com.midevex.sketchphotouqkualqqtx.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryViewTest {

	private static int shownWidth(GalleryView gallery) {
		return gallery.previewImage.getDrawable().getIntrinsicWidth();
	}

	private static int width(File file) {
		return BitmapFactory.decodeFile(file.getPath()).getWidth();
	}

	@Test
	public void thirdTileOpensTheSavedSketchesToBrowseAndSetAsWallpaper() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "sketchphoto");
		folder.mkdirs();
		for (int i = 0; i < 3; i++) {
			// Widths 40, 50 and 60 make each file tell itself apart by the width of the shown
			// drawable.
			MainActivityTest.writeJpeg(new File(folder, (1000 + i) + "sketch.jpg"), 40 + 10 * i, 30, 0xff000000 + 0x202020 * (i + 1));
		}
		// A file without the sketch name must be left out, as the count of three checks.
		new File(folder, "notes.png").createNewFile();

		MainActivity main = MainActivityTest.startOffline();
		main.findViewById(R.id.relativeLayout3).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(GalleryView.class.getName(), open.getComponent().getClassName());
		GalleryView gallery = Robolectric.buildActivity(GalleryView.class, open).setup().get();

		assertEquals(3, gallery.imageFiles.length);
		assertEquals(3, ((Gallery) gallery.findViewById(R.id.gallery1)).getAdapter().getCount());
		// The first file is previewed on open with no tap needed.
		assertEquals(width(gallery.imageFiles[0]), shownWidth(gallery));

		((Gallery) gallery.findViewById(R.id.gallery1)).performItemClick(null, 2, 2);
		assertEquals(2, gallery.selectedIndex);
		assertEquals(width(gallery.imageFiles[2]), shownWidth(gallery));
		// At index 2, the last of three, next changes nothing.
		gallery.nextButton.performClick();
		assertEquals(2, gallery.selectedIndex);
		// Three prev clicks from index 2 go to 1, then 0, then stay at 0.
		gallery.prevButton.performClick();
		gallery.prevButton.performClick();
		gallery.prevButton.performClick();
		assertEquals(0, gallery.selectedIndex);
		assertEquals(width(gallery.imageFiles[0]), shownWidth(gallery));
		gallery.nextButton.performClick();
		assertEquals(width(gallery.imageFiles[1]), shownWidth(gallery));

		// The wallpaper comes out 320 by 470 from a 50-pixel-wide source, so only the colour of
		// one pixel is compared with the file.
		gallery.findViewById(R.id.wallpaper).performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(320, wallpaper.getWidth());
		assertEquals(470, wallpaper.getHeight());
		int expected = BitmapFactory.decodeFile(gallery.imageFiles[1].getPath()).getPixel(5, 5);
		// A tolerance of 4 covers JPEG and scaling rounding on the red channel.
		assertEquals(Color.red(expected), Color.red(wallpaper.getPixel(5, 5)), 4);
	}

	@Test
	public void withoutTheFolderItSaysSoAndPrevNextDoNothing() {
		// No files are written here, so the sketch folder does not exist when the browser starts.
		ActivityController<GalleryView> controller = Robolectric.buildActivity(GalleryView.class).setup();
		GalleryView gallery = controller.get();
		assertEquals("There is no images.", ShadowToast.getTextOfLatestToast());
		assertNull(gallery.imageFiles);
		assertEquals(0, ((Gallery) gallery.findViewById(R.id.gallery1)).getAdapter().getCount());
		// Pausing and resuming must leave exactly one view in the banner, not add a second.
		controller.pause().resume();
		assertEquals(1, ((FrameLayout) gallery.findViewById(R.id.banner)).getChildCount());
		gallery.nextButton.performClick();
		gallery.prevButton.performClick();
		assertEquals(0, gallery.selectedIndex);
	}
}
