/*
 * Opens the GalleryView screen from MainActivity. If starting it throws, a short toast says no
 * images exist instead of letting the exception escape.
 */
package com.midevex.sketchphoto;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class GalleryOpenListener implements View.OnClickListener {

	final MainActivity activity;

	GalleryOpenListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View arg0) {
		try {
			Intent artIntent = new Intent(activity, GalleryView.class);
			activity.startActivity(artIntent);
		} catch (Exception e) {
			Toast.makeText(activity.getApplicationContext(),
					"images are not exist.", Toast.LENGTH_SHORT).show();
		}
	}
}
