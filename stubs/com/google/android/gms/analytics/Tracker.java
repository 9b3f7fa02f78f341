package com.google.android.gms.analytics;

/**
 * Stand-in for the Play services analytics tracker: it keeps its configuration id and sends
 * nothing.
 */
public final class Tracker {

	final int configResId;

	Tracker(int configResId) {
		this.configResId = configResId;
	}
}
