/*
 * When the name dialog is confirmed, copies the text from the editor's labelView into its
 * textOverlay and then cancels the dialog passed in at construction.
 */
package com.midevex.sketchphoto;

import android.app.Dialog;
import android.view.View;

final class SaveNameListener implements View.OnClickListener
{
    private final Dialog dialog;
       final TextOptionsClickListener owner;
       
    SaveNameListener(TextOptionsClickListener owner,Dialog dialog) 
    {
    	this.owner=owner;
    	this.dialog = dialog;
	}
	@Override
	public final void onClick(View arg0) 
	{
		
			owner.editor.textOverlay.setText(owner.editor.labelView.getText());
           
           dialog.cancel();
	}

}
