package com.google.android.gms.ads;

/**
 * Stand-in for the Play services ad request, which the registries here do not serve: it carries
 * nothing, since no ad server is asked.
 */
public final class AdRequest {

	AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
