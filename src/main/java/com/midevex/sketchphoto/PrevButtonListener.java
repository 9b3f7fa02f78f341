package com.midevex.sketchphoto;

import android.net.Uri;
import android.view.View;

/**
 * Shows the image before the selected one; at the first image, or with none, nothing changes.
 */
final class PrevButtonListener implements View.OnClickListener {

	final GalleryView gallery;

	PrevButtonListener(GalleryView galleryview) {

		gallery = galleryview;
	}

	@Override
	public final void onClick(View v) {
		// The bound keeps selectedIndex at 0 or more; with a null list the button does nothing.
		if (gallery.imageFiles != null && gallery.selectedIndex > 0) {
			gallery.selectedIndex--;
			gallery.previewImage.setImageURI(Uri.fromFile(gallery.imageFiles[gallery.selectedIndex]));
		}
	}
}
