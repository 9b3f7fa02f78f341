/*
 * When the interstitial closes, this requests the next ad and rebuilds MainActivity's main layout
 * and views, returning the user to the main screen.
 */
package com.midevex.sketchphoto;

import com.midevex.sketchphotouqkualqqtx.R;
import com.google.android.gms.ads.AdListener;

final class InterstitialCloseListener extends AdListener {

	final MainActivity activity;

	InterstitialCloseListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onAdClosed() {
		activity.loadInterstitialAd();
		activity.setContentView(R.layout.activity_main);
		activity.initViews();
	}
}
