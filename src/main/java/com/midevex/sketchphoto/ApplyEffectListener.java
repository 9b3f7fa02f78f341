/*
 * Handles clicks on the apply control by reading owner.selectedMode. Mode 1 shows a toast. Mode 2
 * starts SketchEffectTask and then sets the mode to 1, so later clicks only show the toast. Any
 * other mode does nothing.
 */
package com.midevex.sketchphoto;

import android.view.View;
import android.widget.Toast;

final class ApplyEffectListener implements View.OnClickListener 
{
       final ImageEdit owner;
       ApplyEffectListener(ImageEdit owner)
       {
    	   this.owner=owner;
       }
@Override
	public final void onClick(View arg0) 
	{
		if (owner.selectedMode == 1) 
	      {
				Toast.makeText(owner.getApplicationContext(), "sketch effect is already applied", 1000).show();
		  }
			if (owner.selectedMode == 2) 
			{
				new SketchEffectTask(owner).execute();
				owner.selectedMode=1;
			}
		
	}

}
