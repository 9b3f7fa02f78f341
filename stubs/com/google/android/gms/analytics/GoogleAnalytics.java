package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Play services analytics entry point, which the registries here do not serve:
 * one instance a process, handing out trackers; activity reports go nowhere.
 */
public final class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/**
	 * @param configResId the tracker's XML configuration
	 */
	@Deprecated
	public Tracker newTracker(int configResId) {
		// Ignores configResId; the library reads that configuration.
		return new Tracker();
	}

	public void reportActivityStart(Activity activity) {
	}

	public void reportActivityStop(Activity activity) {
	}
}
