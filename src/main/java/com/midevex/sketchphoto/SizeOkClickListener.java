/*
 * Applies the size chosen with the seek bar to the text overlay and the preview label when the
 * size dialog's OK is pressed.
 */
package com.midevex.sketchphoto;

import android.content.DialogInterface;

final class SizeOkClickListener implements DialogInterface.OnClickListener {
	
	final TextSizeClickListener owner;
    
	SizeOkClickListener(TextSizeClickListener text) {
    	
    	owner = text;
    }

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) 
	{
		owner.owner.editor.textOverlay.setTextSize(owner.owner.editor.textSize);
		owner.owner.editor.labelView.setTextSize(owner.owner.editor.textSize);	
	}
}
