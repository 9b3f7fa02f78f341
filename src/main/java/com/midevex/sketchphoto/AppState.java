package com.midevex.sketchphoto;

import android.graphics.Bitmap;

import java.util.Date;

/**
 * Static data shared across the app's screens for the current session.
 */
public final class AppState {

	/**
	 * Set once when the class loads, not on each screen.
	 */
	public static long startTimeMillis = (new Date()).getTime();

	public static int sessionCount = 1;

	/**
	 * The image picked for editing; the effect tasks read it and need it set first.
	 */
	public static Bitmap sourceBitmap;
}
