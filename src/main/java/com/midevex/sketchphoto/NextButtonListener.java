package com.midevex.sketchphoto;

import android.net.Uri;
import android.view.View;

/**
 * Shows the image after the selected one; at the last image, or with none, nothing changes.
 */
final class NextButtonListener implements View.OnClickListener {

	final GalleryView gallery;

	NextButtonListener(GalleryView galleryview) {

		gallery = galleryview;
	}

	@Override
	public final void onClick(View v) {
		// A null list means no folder; the bound keeps selectedIndex at most length - 1, e.g. 2 of
		// 3.
		if (gallery.imageFiles != null && gallery.selectedIndex < gallery.imageFiles.length - 1) {
			gallery.selectedIndex++;
			gallery.previewImage.setImageURI(Uri.fromFile(gallery.imageFiles[gallery.selectedIndex]));
		}
	}
}
