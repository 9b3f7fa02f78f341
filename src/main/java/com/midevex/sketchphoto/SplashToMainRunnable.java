package com.midevex.sketchphoto;

import android.content.Intent;

/**
 * Posted after the splash delay; finishing stops Back from returning to the splash.
 */
final class SplashToMainRunnable implements Runnable {

	final SplashScreen screen;

	SplashToMainRunnable(SplashScreen splashScreen) {
		screen = splashScreen;
	}

	@Override
	public final void run() {
		// open the main screen and close the splash
		Intent starting = new Intent(screen, MainActivity.class);
		screen.startActivity(starting);
		screen.finish();
	}

}
