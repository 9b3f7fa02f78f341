/*
 * On a gallery click, brings the preview image to the front, switches it to matrix drawing with
 * touch handling, and sets the frame container's background to the sketch resource at the clicked
 * position.
 */
package com.midevex.sketchphoto;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

final class FrameSelectListener implements AdapterView.OnItemClickListener
{
    final ImageEdit owner;
    
    FrameSelectListener(ImageEdit owner) 
    {
		this.owner=owner;
	}
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3)
	{
		 owner.previewImage.bringToFront();
      
         // MATRIX makes the view draw with its image matrix instead of fitting the image to its
         // bounds.
         owner.previewImage.setScaleType(ImageView.ScaleType.MATRIX);
     
         // Each click attaches a new ImageTouchListener, which replaces the one set before.
         owner.previewImage.setOnTouchListener(new ImageTouchListener());
       // position indexes sketchResourceIds, so the gallery must not hold more items than that array.
       owner.frameContainer.setBackgroundResource(owner.sketchResourceIds[position]);
	}	
}
