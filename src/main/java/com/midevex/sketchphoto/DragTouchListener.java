/*
 * Lets the user drag a view inside a RelativeLayout by rewriting its margins from the raw screen
 * position of the touch. The grab offset is stored on the ImageEdit, so it survives from one event
 * to the next.
 */
package com.midevex.sketchphoto;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class DragTouchListener implements View.OnTouchListener {
	
	final ImageEdit editor;
    
    DragTouchListener(ImageEdit imageedit) {
    	
    	editor = imageedit;
    }

	@Override
	public final boolean onTouch (View view, MotionEvent event) 
	{
		    final int xPosition  = (int) event.getRawX();
	        final int yPosition  = (int) event.getRawY();

	        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

	        switch (event.getAction() & MotionEvent.ACTION_MASK)
	        {
	            case MotionEvent.ACTION_DOWN:
	            	 // Offset from the view's top-left margin to the finger. Example: a touch at
	            	 // raw (300, 400) on a view with margins (100, 150) stores (200, 250), and a
	            	 // later move to (350, 420) sets the margins to (150, 170).
	            	 editor.dragOffsetX = xPosition - layoutParams.leftMargin;
	            	 editor.dragOffsetY = yPosition - layoutParams.topMargin;
	                break;
	            case MotionEvent.ACTION_UP:
	            	 editor.dragOffsetX = xPosition - layoutParams.leftMargin;
	                 editor.dragOffsetY = yPosition - layoutParams.topMargin;
	                break;
	            case MotionEvent.ACTION_POINTER_UP:
	            	// Lifting a second finger clears the editor's matrixValues.
	            	editor.matrixValues = null;
	                break;
	            case MotionEvent.ACTION_MOVE:
	                // move the view by the finger's travel since the touch started
	                layoutParams.leftMargin = xPosition - editor.dragOffsetX;
	                layoutParams.topMargin = yPosition - editor.dragOffsetY;
	                layoutParams.rightMargin = -250;
	                layoutParams.bottomMargin = -250;
	                view.setLayoutParams(layoutParams);
	                break;
	        }
	        // Returning true consumes the gesture, which Android requires after ACTION_DOWN in
	        // order to keep delivering the move events.
	        editor.rootLayout.invalidate();
	        return true;
	}
}
