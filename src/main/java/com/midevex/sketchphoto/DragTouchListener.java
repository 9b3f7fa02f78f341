package com.midevex.sketchphoto;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Drags the view by changing its RelativeLayout margins to follow the raw screen position of the
 * finger.
 */
final class DragTouchListener implements View.OnTouchListener {
	
	final ImageEdit editor;
    
    DragTouchListener(ImageEdit imageedit) {
    	
    	editor = imageedit;
    }

	@Override
	public final boolean onTouch (View view, MotionEvent event) 
	{
		    // Raw coordinates are used because the view moves under the finger, which would shift
		    // view-relative values.
		    final int xPosition  = (int) event.getRawX();
	        final int yPosition  = (int) event.getRawY();

	        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
	        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view.getLayoutParams();

	        switch (event.getAction() & MotionEvent.ACTION_MASK)
	        {
	            case MotionEvent.ACTION_DOWN:
	            	 // Stores the finger's offset inside the view so the move below keeps that
	            	 // grab point fixed under the finger.
	            	 editor.tempIndex = xPosition - layoutParams.leftMargin;
	            	 editor.tempOffset = yPosition - layoutParams.topMargin;
	                break;
	            case MotionEvent.ACTION_UP:
	            	 editor.tempIndex = xPosition - layoutParams.leftMargin;
	                 editor.tempOffset = yPosition - layoutParams.topMargin;
	                break;
	            case MotionEvent.ACTION_POINTER_UP:
	            	editor.matrixValues = null;
	                break;
	            case MotionEvent.ACTION_MOVE:
	                // move the view by the finger's travel since the touch started
	                layoutParams2.leftMargin = xPosition - editor.tempIndex;
	                layoutParams2.topMargin = yPosition - editor.tempOffset;
	                // Negative right and bottom margins stop the parent from squeezing the view as
	                // it nears the edges.
	                layoutParams2.rightMargin = -250;
	                layoutParams2.bottomMargin = -250;
	                view.setLayoutParams(layoutParams2);
	                break;
	        }
	        editor.rootLayout.invalidate();
	        // Always consuming the event keeps the whole gesture coming to this view.
	        return true;
	}
}
