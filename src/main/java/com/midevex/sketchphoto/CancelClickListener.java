/*
 * Forwards the picker dialog's cancel button to its ColorPickerListener as onCancel, passing the
 * dialog itself.
 */
package com.midevex.sketchphoto;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	
	final ColorPickerDialog picker;
    
    CancelClickListener(ColorPickerDialog colorpicker) {
    	
    	picker = colorpicker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // With no listener set, the click reports nothing.
        if (picker.listener != null) {
            picker.listener.onCancel(picker);
        }
    }
}
