/*
 * Sends the view intent straight from the main screen, with no dialog to close afterwards.
 */
package com.midevex.sketchphoto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store.
 */
final class StorePageListener implements View.OnClickListener {

	final MainActivity activity;

	StorePageListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		// The package name fills the store query, so a renamed package opens its own page.
		Intent storeIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName()));
		activity.startActivity(storeIntent);
	}
}
