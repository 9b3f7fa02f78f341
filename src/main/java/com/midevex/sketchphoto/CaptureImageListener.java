package com.midevex.sketchphoto;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Camera tile handler; MainActivity must keep matching request code 1888 for the photo to reach
 * the editor.
 */
final class CaptureImageListener implements View.OnClickListener {

	final MainActivity activity;

	CaptureImageListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		// take the source image with the camera
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Request code 1888 is what the activity's result handler matches for the camera.
		activity.startActivityForResult(cameraIntent, 1888);
	}
}
