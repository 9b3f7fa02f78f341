/*
 * Opens the share screen on a 200 by 100 JPEG passed by path and checks that it shows the image,
 * shares it through a chooser, sets it as wallpaper and, only when online, offers a rate dialog
 * whose button opens the store and closes the dialog.
 */
package com.midevex.sketchphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;

import com.midevex.sketchphotouqkualqqtx.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareImgTest {

	/**
	 * The path goes in the same imagepathh extra the editor sends after saving.
	 */
	private static ShareImg open(File image) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareImg.class)
				.putExtra("imagepathh", image.getPath());
		return Robolectric.buildActivity(ShareImg.class, intent).setup().get();
	}

	private static File image() throws Exception {
		return MainActivityTest.writeJpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.jpg"),
				200, 100, 0xff808080);
	}

	@Test
	public void showsSharesSetsWallpaperAndAsksForARating() throws Exception {
		File image = image();
		ShareImg share = open(image);
		Bitmap shown = ((BitmapDrawable) share.imageView.getDrawable()).getBitmap();
		// The image is shown at its file size, 200 by 100.
		assertEquals(200, shown.getWidth());
		assertEquals(100, shown.getHeight());

		share.findViewById(R.id.shh).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, which carries the file's URI as its stream.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));

		share.findViewById(R.id.setwal).performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(share)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(320, wallpaper.getWidth());
		// The wallpaper is scaled to 320 by 470 whatever the image size.
		assertEquals(470, wallpaper.getHeight());

		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(rate.isShowing());
		// The rate button is the first child of the dialog's custom layout.
		Button rateButton = (Button) ((LinearLayout) shadowOf(rate).getView()).getChildAt(0);
		assertEquals("Rate This App", rateButton.getText().toString());
		rateButton.performClick();
		assertEquals("market://details?id=com.midevex.sketchphotouqkualqqtx", shadowOf(share).getNextStartedActivity().getDataString());
		// Clicking it both opens the store page and dismisses the dialog.
		assertFalse(rate.isShowing());
	}

	@Test
	public void offlineThereIsNoRatePrompt() throws Exception {
		// Offline, no rate dialog is built at all.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
		open(image());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
