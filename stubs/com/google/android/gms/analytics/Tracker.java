package com.google.android.gms.analytics;

/**
 * Stand-in for the Play services analytics tracker: it sends nothing.
 */
public final class Tracker {

	Tracker() {
	}
}
