/*
 * Opens the third entry of MainActivity.apps as a URL with a view intent. The size check of at
 * least three guards index 2; otherwise nothing happens.
 */
package com.midevex.sketchphoto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OtherAppThirdListener implements View.OnClickListener {

	final MainActivity activity;

	OtherAppThirdListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		if (MainActivity.apps != null && MainActivity.apps.size() >= 3) {

			Intent callActIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(MainActivity.apps.get(2).getAppUrl()));
			activity.startActivity(callActIntent);

		}
	}
}
