/*
 * Confirms the picker dialog: if a listener is set, converts the current hsv array to a colour int
 * with Color.HSVToColor and passes it to the listener's onOk.
 */
package com.midevex.sketchphoto;

import android.content.DialogInterface;
import android.graphics.Color;

final class OkClickListener implements DialogInterface.OnClickListener {
	
	final ColorPickerDialog picker;
	
	OkClickListener(ColorPickerDialog colorpicker) {
		
    	picker = colorpicker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (picker.listener != null) {
            picker.listener.onOk(picker, Color.HSVToColor(picker.hsv));
        }
    }
}
