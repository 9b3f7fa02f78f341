/*
 * Turns vertical touches on the picker's hue bar into a hue, stores it in hsv[0], and refreshes
 * the saturation square, the cursor and the new-colour swatch.
 */
package com.midevex.sketchphoto;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class HueTouchListener implements View.OnTouchListener {
	
	final ColorPickerDialog picker;
    
    HueTouchListener(ColorPickerDialog colorpicker) {
    	
    	picker = colorpicker;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
   
		boolean r = false;
        if (event.getAction() == MotionEvent.ACTION_MOVE ||
                event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_UP) {
            float y = event.getY();
            if (y < 0.f) {
                y = 0.f;
            }
            if (y > picker.hueView.getMeasuredHeight()) {
                // Clamping to just under the height keeps the hue slightly above 0 at the bottom
                // edge.
                y = picker.hueView.getMeasuredHeight() - 0.001f;
            }
            // top of the bar is 360, bottom is 0
            float hue = 360.f - 360.f / picker.hueView.getMeasuredHeight() * y;
            // Example: on a 300-pixel bar, a touch at y = 150 gives 360 - 1.2 * 150 = 180. A touch
            // at the very top gives 360, which is folded to 0, the same red.
            if (hue == 360.f) {
                hue = 0.f;
            }
            picker.hsv[0] = hue;
            picker.satBriView.setHue(picker.hsv[0]);
            picker.moveCursor();
            picker.newColorView.setBackgroundColor(Color.HSVToColor(picker.hsv));
            r = true;
        }
        // Returning true for down, move and up keeps the gesture coming to this view; other
        // actions are declined.
        return r;
    
	}
}
