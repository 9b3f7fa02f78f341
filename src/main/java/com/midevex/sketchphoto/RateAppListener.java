package com.midevex.sketchphoto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store and closes the rate dialog.
 */
final class RateAppListener implements View.OnClickListener {

	final ShareImg shareImg;

	RateAppListener(ShareImg shareimg) {
		shareImg = shareimg;
	}

	@Override
	public final void onClick(View v) {
		// Same store link as StorePageListener, built from this app's package name.
		Intent storeIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + shareImg.getPackageName()));
		shareImg.startActivity(storeIntent);
		// Dismissed once the store opens, as ShareImgTest checks.
		shareImg.rateDialog.dismiss();
	}
}
