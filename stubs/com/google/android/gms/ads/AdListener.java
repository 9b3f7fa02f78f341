package com.google.android.gms.ads;

/**
 * Stand-in for the Play services ad callback: only the close event is reported.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
