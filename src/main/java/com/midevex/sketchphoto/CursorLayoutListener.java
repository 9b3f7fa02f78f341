/*
 * Runs the picker's moveCursor and moveTarget after the view has been laid out, once the measured
 * sizes that the marker positions depend on are known.
 */
package com.midevex.sketchphoto;

import android.view.View;
import android.view.ViewTreeObserver;

final class CursorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final ColorPickerDialog picker;
	private final View view;
    
    CursorLayoutListener(ColorPickerDialog colorpicker, View view) {
    	
    	picker = colorpicker;
    	this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        picker.moveCursor();
        picker.moveTarget();
        
        // Removing itself makes this a one-shot, so later layout passes do not run it again.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
