package com.midevex.sketchphoto;

import android.content.DialogInterface;

/**
 * Closes the size dialog without applying the size to the overlay.
 */
final class SizeCancelClickListener implements DialogInterface.OnClickListener {
	
	final TextSizeClickListener owner;
    
	SizeCancelClickListener(TextSizeClickListener text) {
    	
    	owner = text;
    }

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		
		// cancel, unlike dismiss, also runs any cancel listener on the dialog.
		dialog.cancel();
	}
}
