package com.midevex.sketchphoto;

import android.view.View;

/**
 * Opens the font dialog held by the ImageEdit reached through the owning TextOptionsClickListener.
 */
final class DialogOpenListener implements View.OnClickListener
{
       final TextOptionsClickListener owner;
       
    DialogOpenListener(TextOptionsClickListener owner) 
    {
    	this.owner=owner;
	}
	@Override
	public final void onClick(View arg0) 
	{
		
			owner.editor.fontDialog.show();
           
	}

}
