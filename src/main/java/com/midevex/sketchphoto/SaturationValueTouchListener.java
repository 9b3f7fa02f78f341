/*
 * Maps touches on the picker's square to saturation, from left to right, and value, from top to
 * bottom. It updates hsv[1] and hsv[2], the target marker and the new-colour swatch.
 */
package com.midevex.sketchphoto;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class SaturationValueTouchListener implements View.OnTouchListener {
	
	final ColorPickerDialog picker;
    
    SaturationValueTouchListener(ColorPickerDialog colorpicker) {
    	
    	picker = colorpicker;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
    	
        boolean r = false;
        if (event.getAction() == MotionEvent.ACTION_MOVE ||
                event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            if (x < 0.f) {
                x = 0.f;
            }
            if (x > picker.satBriView.getMeasuredWidth()) {
                x = picker.satBriView.getMeasuredWidth();
            }
            if (y < 0.f) {
                y = 0.f;
            }
            if (y > picker.satBriView.getMeasuredHeight()) {
                y = picker.satBriView.getMeasuredHeight();
            }
            // Both coordinates are clamped to the square, so each component stays within 0 to 1.
            // Example: on a 200 by 100 square, a touch at (50, 25) gives saturation 0.25 and value
            // 0.75.
            picker.hsv[1] = 1.f / picker.satBriView.getMeasuredWidth() * x;
            picker.hsv[2] = 1.f - (1.f / picker.satBriView.getMeasuredHeight() * y);
            // The hue is untouched here, so only the target marker moves, not the hue cursor.
            picker.moveTarget();
            picker.newColorView.setBackgroundColor(Color.HSVToColor(picker.hsv));
            r = true;
        }
        return r;
    }
}
