package com.midevex.sketchphoto;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Places the preview above the other views, makes it draggable via matrix transforms, and sets the
 * frame background from the tapped position.
 */
final class FilterSelectListener implements AdapterView.OnItemClickListener
{
    final ImageEdit owner;
    
    FilterSelectListener(ImageEdit owner) 
    {
		this.owner=owner;
	}
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3)
	{
		 owner.previewImage.bringToFront();
      
         owner.previewImage.setScaleType(ImageView.ScaleType.MATRIX);
     
         owner.previewImage.setOnTouchListener(new ImageTouchListener());
       // arg2 indexes sketchResourceIds, so the gallery must not hold more items than that array.
       owner.frameContainer.setBackgroundResource(owner.sketchResourceIds[arg2]);
	}	
}
