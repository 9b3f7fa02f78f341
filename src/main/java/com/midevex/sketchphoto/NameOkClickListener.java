/*
 * Applies the name typed in the dialog to the overlay and the preview label, and saves it under
 * the "text" preference, which TextOptionsClickListener reads the next time it opens.
 */
package com.midevex.sketchphoto;

import android.content.DialogInterface;
import android.widget.EditText;

final class NameOkClickListener implements DialogInterface.OnClickListener {
	
	final NameEditClickListener owner;
	private final EditText input;
    
    NameOkClickListener(NameEditClickListener name, EditText inputText) {
    	
    	owner = name;
    	input = inputText;
    }

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) 
	{
		// An empty name takes the default.
		if(input.getEditableText().toString().equals(""))
		{
			input.setText("BrushLine");
		}
		
		owner.owner.editor.overlayText = input.getEditableText().toString();
		owner.owner.editor.textOverlay.setText(owner.owner.editor.overlayText);
		owner.owner.editor.labelView.setText(owner.owner.editor.overlayText);
		// commit writes the preference synchronously before returning.
		owner.owner.editor.preferencesEditor.putString("text", owner.owner.editor.overlayText);
		owner.owner.editor.preferencesEditor.commit();
	}
}
