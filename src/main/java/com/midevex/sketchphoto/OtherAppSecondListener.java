/*
 * Opens the second entry of MainActivity.apps as a URL with a view intent. The size check of at
 * least two guards index 1; otherwise nothing happens.
 */
package com.midevex.sketchphoto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OtherAppSecondListener implements View.OnClickListener {

	final MainActivity activity;

	OtherAppSecondListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		if (MainActivity.apps != null && MainActivity.apps.size() >= 2) {

			Intent callActIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(MainActivity.apps.get(1).getAppUrl()));
			activity.startActivity(callActIntent);

		}
	}
}
