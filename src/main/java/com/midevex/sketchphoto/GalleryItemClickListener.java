/*
 * Tapping a thumbnail records its position in selectedIndex, which the wallpaper button later
 * reads, and shows that file in the large preview image.
 */
package com.midevex.sketchphoto;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	
	final GalleryView gallery;
    
    GalleryItemClickListener(GalleryView galleryview) {
    	
    	gallery = galleryview;
    }

	@Override
	public final void onItemClick(AdapterView parent, View view, @SuppressWarnings("hiding") final int position, long row) 
	{
		gallery.selectedIndex = position;
		gallery.previewImage.setImageURI(Uri.fromFile(gallery.imageFiles[position]));
	}
}
