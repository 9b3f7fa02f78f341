/*
 * Sets the image at the gallery's selectedIndex as the device wallpaper. The file is decoded,
 * stretched to the gallery's screenWidth by screenHeight, and passed to WallpaperManager, with a
 * toast reporting the outcome. Both the decoded and the scaled bitmaps are kept in static
 * GalleryView fields.
 */
package com.midevex.sketchphoto;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

final class WallpaperClickListener implements View.OnClickListener {
	
	final GalleryView gallery;
    
    WallpaperClickListener(GalleryView galleryview) {
    	
    	gallery = galleryview;
    }

	@Override
	public final void onClick (View view) 
	{
		try
		{
	   	 try {
	   		 	// Opening and closing a stream on the file only tests that it opens; a missing
	   		 	// file is printed, and the decode below still runs. An index outside imageFiles
	   		 	// throws and reaches the outer catch.
	   		 	gallery.imageStream = new FileInputStream(gallery.imageFiles[gallery.selectedIndex].getAbsolutePath());
	   		 	gallery.imageStream.close();
				} catch (FileNotFoundException e1) 
				{
					e1.printStackTrace();
				}
		
				GalleryView.selectedBitmap = BitmapFactory.decodeFile(gallery.imageFiles[gallery.selectedIndex].getAbsolutePath());
				// createScaledBitmap stretches to the exact size and ignores the aspect ratio, so
				// a 1600 by 1200 photo on a 720 by 1280 screen is squeezed sideways and stretched
				// vertically.
				GalleryView.wallpaperBitmap = Bitmap.createScaledBitmap(GalleryView.selectedBitmap, gallery.screenWidth, gallery.screenHeight, true);
	     	 WallpaperManager manager = WallpaperManager.getInstance(gallery);
	     	    manager.setWallpaperOffsetSteps(1.0f, 1.0f);
	     	    manager.suggestDesiredDimensions(gallery.screenWidth, gallery.screenHeight);

     	    WallpaperManager mywall = WallpaperManager.getInstance(gallery.getApplicationContext());
     	  	try {
		        // An IOException here is only printed, and no toast is shown.
		        mywall.setBitmap(GalleryView.wallpaperBitmap); 
		        mywall.suggestDesiredDimensions(gallery.screenWidth, gallery.screenHeight); 
		        Toast.makeText(gallery.getApplicationContext(), "wallpaper set" , 1000).show();
     	  		} catch (IOException e) 
     	  		{
     	  			e.printStackTrace();
		        }
      
		}catch(Exception e)
		{
			// Any failure, including a failed decode, says the wallpaper was not set.
			Toast.makeText(gallery.getApplicationContext(), "wallpaper not set" , 1000).show();
		}
	}
}
