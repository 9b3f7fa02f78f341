/*
 * Opens a dialog with a text box prefilled with the editor's current overlay text. OK hands the
 * box to NameOkClickListener, and Cancel closes the dialog.
 */
package com.midevex.sketchphoto;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

final class NameEditClickListener implements View.OnClickListener {
	
	final TextOptionsClickListener owner;
    
    NameEditClickListener(TextOptionsClickListener text) {
    	
    	owner = text;
    }

	@Override
	public final void onClick(View v) 
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(owner.editor.context);

		alert.setMessage("Enter Your Name Here");

		// Set an EditText view to get user input 
		final EditText input = new EditText(owner.editor.context);
		alert.setView(input);
	    input.setText(owner.editor.overlayText);
	    // Reading the box back right after filling it leaves overlayText with the same value; the
	    // new name takes effect only when OK is pressed.
	    owner.editor.overlayText = input.getEditableText().toString();
	    
		alert.setPositiveButton("Ok", new NameOkClickListener(this, input));

		alert.setNegativeButton("Cancel", new NameCancelClickListener(this));

		AlertDialog alertDialog = alert.create();
		alertDialog.show();
	}
}
