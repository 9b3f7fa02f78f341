package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Play services full-screen ad. There is no ad to display here: loadAd marks it
 * loaded, and show clears that and reports the ad closed to the listener at once.
 */
public final class InterstitialAd {

	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		// Loaded at once; real ads load asynchronously.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
