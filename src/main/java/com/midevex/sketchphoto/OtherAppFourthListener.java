/*
 * Opens the fourth entry of MainActivity.apps as a URL with a view intent. The size check of at
 * least four guards index 3; otherwise nothing happens.
 */
package com.midevex.sketchphoto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OtherAppFourthListener implements View.OnClickListener {

	final MainActivity activity;

	OtherAppFourthListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		if (MainActivity.apps != null && MainActivity.apps.size() >= 4) {

			Intent callActIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(MainActivity.apps.get(3).getAppUrl()));
			activity.startActivity(callActIntent);

		}
	}
}
