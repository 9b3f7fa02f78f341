/*
 * Reports the picker dialog being cancelled, for example with the back key, to its
 * ColorPickerListener as onCancel.
 */
package com.midevex.sketchphoto;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
	
	final ColorPickerDialog picker;
    
    DialogCancelListener(ColorPickerDialog colorpicker) {
    	
    	picker = colorpicker;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (picker.listener != null) {
            picker.listener.onCancel(picker);
        }
    }
}
