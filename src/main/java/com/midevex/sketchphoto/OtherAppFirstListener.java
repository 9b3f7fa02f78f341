/*
 * Opens the first entry of the shared MainActivity.apps list as a URL with a view intent. Nothing
 * happens while the list is null or empty.
 */
package com.midevex.sketchphoto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OtherAppFirstListener implements View.OnClickListener {

	final MainActivity activity;

	OtherAppFirstListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		if (MainActivity.apps != null && MainActivity.apps.size() > 0) {

			Intent callActIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(MainActivity.apps.get(0).getAppUrl()));
			activity.startActivity(callActIntent);

		}

	}
}
