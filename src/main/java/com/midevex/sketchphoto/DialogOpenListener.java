package com.midevex.sketchphoto;

import android.view.View;

/**
 * Opens the font dialog held by the ImageEdit reached through the owning AddTextListener.
 */
final class DialogOpenListener implements View.OnClickListener
{
       final AddTextListener owner;
       
    DialogOpenListener(AddTextListener owner) 
    {
    	this.owner=owner;
	}
	@Override
	public final void onClick(View arg0) 
	{
		
			owner.imageEdit.fontDialog.show();
           
	}

}
