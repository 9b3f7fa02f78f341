/*
 * Starts the system picker for an image from external media storage. The choice comes back to
 * MainActivity as an activity result under request code 0.
 */
package com.midevex.sketchphoto;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class PickImageListener implements View.OnClickListener {

	final MainActivity activity;

	PickImageListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {

		// pick source image from gallery
		Intent sourceImageIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(sourceImageIntent, 0);
	}
}
