package com.midevex.sketchphoto;

import android.view.View;

/**
 * Shows the frame gallery hidden by the save action.
 */
final class ShowToolsListener implements View.OnClickListener
{ 
    final ImageEdit owner;
    
    ShowToolsListener(ImageEdit owner) 
 {
	this.owner=owner;
	}
@Override
	public final void onClick(View arg0)
	{
		owner.frameGallery.setVisibility(View.VISIBLE);
	}
		
}
