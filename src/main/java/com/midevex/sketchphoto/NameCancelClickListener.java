/*
 * Cancel button of the name dialog: it closes the dialog and leaves overlayText and the saved text
 * untouched.
 */
package com.midevex.sketchphoto;

import android.content.DialogInterface;

final class NameCancelClickListener implements DialogInterface.OnClickListener {
	
	final NameEditClickListener owner;
    
    NameCancelClickListener(NameEditClickListener name) {
    	
    	owner = name;
    }

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		
		dialog.cancel();
	}
}
