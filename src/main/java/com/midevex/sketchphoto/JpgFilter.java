/*
 * Accepts a file only when its name ends in ".jpg" exactly as written, so ".JPG" and ".jpeg" files
 * are left out.
 */
package com.midevex.sketchphoto;

import java.io.File;
import java.io.FilenameFilter;

	final class JpgFilter implements FilenameFilter{
		final GalleryView gallery;
	    
	    JpgFilter(GalleryView galleryview) {
	    	
	    	gallery = galleryview;
	    }
		@Override
		public final boolean accept(File file, String name) {
			
			return name.endsWith(".jpg");
		}
		
	}
