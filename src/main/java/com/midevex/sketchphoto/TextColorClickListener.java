package com.midevex.sketchphoto;

import android.view.View;

/**
 * Opens the colour picker for the overlay text.
 */
final class TextColorClickListener implements View.OnClickListener {
	
	final TextOptionsClickListener owner;
    
	TextColorClickListener(TextOptionsClickListener text) {
    	
    	owner = text;
    }

	@Override
	public final void onClick(View v) 
	{
		// The picker belongs to the editor, reached through the text options listener that owns
		// this one.
		owner.editor.showColorPickerDialog();
	}
}
