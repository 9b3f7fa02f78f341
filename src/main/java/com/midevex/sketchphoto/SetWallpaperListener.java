/*
 * Scales ShareImg's bitmap to the stored screen size, sets it as the device wallpaper and reports
 * the outcome in a toast. The file at imageFile is opened and closed without being read. A missing
 * file is only logged, and the bitmap is still used.
 */
package com.midevex.sketchphoto;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

final class SetWallpaperListener implements View.OnClickListener {

	final ShareImg shareImg;

	SetWallpaperListener(ShareImg shareimg) {
		shareImg = shareimg;
	}

	@Override
	public final void onClick(View arg0) {

		try {

			try {
				shareImg.imageStream = new FileInputStream(shareImg.imageFile);
				shareImg.imageStream.close();
			} catch (FileNotFoundException e) {

				e.printStackTrace();
			}
			// Scaling to the exact screen size with filtering stretches any source whose aspect
			// ratio differs from the screen.
			shareImg.wallpaperBitmap = Bitmap.createScaledBitmap(shareImg.bitmap,
					shareImg.screenWidth, shareImg.screenHeight, true);

			WallpaperManager myWallpaperManager = WallpaperManager
					.getInstance(shareImg);
			myWallpaperManager.setWallpaperOffsetSteps(1, 1);
			myWallpaperManager.suggestDesiredDimensions(shareImg.screenWidth,
					shareImg.screenHeight);

			WallpaperManager myWallpaper = WallpaperManager
					.getInstance(shareImg.getApplicationContext());

			// An IOException from setBitmap is only logged, so in that case neither toast appears.
			// Any other failure falls to the outer catch.
			try {
				myWallpaper.setBitmap(shareImg.wallpaperBitmap);
				myWallpaper.suggestDesiredDimensions(shareImg.screenWidth,
						shareImg.screenHeight);
				Toast.makeText(shareImg.getApplicationContext(),
						"wallpaper set", 1000).show();
			} catch (IOException e) {

				e.printStackTrace();
			}
		} catch (Exception e1) {

			// Any failure says the wallpaper was not set.
			Toast.makeText(shareImg.getApplicationContext(), "wallpaper not set",
					1000).show();
		}

	}
}
