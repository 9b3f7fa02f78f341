/*
 * Tracks the size seek bar. Each change updates the preview and saves "size" at once, and on
 * release a size under 20 is raised to 20.
 */
package com.midevex.sketchphoto;

import android.widget.SeekBar;

final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final TextSizeClickListener owner;
    
    SizeSeekBarListener(TextSizeClickListener text) {
    	
    	owner = text;
    }

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) 
	{
		owner.owner.editor.textSize = progressValue;
		owner.owner.editor.labelView.setTextSize(owner.owner.editor.textSize);	
		owner.owner.editor.preferencesEditor.putInt("size", owner.owner.editor.textSize);
		owner.owner.editor.preferencesEditor.commit();
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekbar) 
	{
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekbar) 
	{
		if(owner.owner.editor.textSize < 20)
		{
			owner.owner.editor.textSize= 20;
			// setProgress fires onProgressChanged again, which stores 20 in the preference too;
			// for example, dragging to 12 and letting go ends at 20.
			seekbar.setProgress(owner.owner.editor.textSize);
		}
	}

}
