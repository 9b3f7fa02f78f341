/*
 * Opens a size dialog whose seek bar starts at the editor's current textSize. Moving the bar goes
 * through SizeSeekBarListener, OK through SizeOkClickListener, and Cancel through
 * SizeCancelClickListener.
 */
package com.midevex.sketchphoto;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

final class TextSizeClickListener implements View.OnClickListener {
	
	final TextOptionsClickListener owner;
    
	TextSizeClickListener(TextOptionsClickListener text) {
    	
    	owner = text;
    }

	@Override
	public final void onClick(View v) 
	{
		AlertDialog.Builder sizeBuilder = new AlertDialog.Builder(owner.editor.context);

		sizeBuilder.setTitle("Set Size");
		
		LinearLayout sizeLayout = new LinearLayout(owner.editor.context);
		sizeLayout.setOrientation(LinearLayout.VERTICAL);
		TextView progressText = new TextView(owner.editor.context);
		progressText.setPadding(10, 10, 10, 10);
		
		// A SeekBar's default maximum is 100, so sizes run from 0 to 100, with values under 20
		// raised to 20 on release.
		SeekBar sizeSeekBar = new SeekBar(owner.editor.context);
		sizeSeekBar.setProgress(owner.editor.textSize);
		sizeLayout.addView(sizeSeekBar);
		sizeLayout.addView(progressText);
		sizeBuilder.setView(sizeLayout);
		
		sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));

		sizeBuilder.setPositiveButton("Ok",	new SizeOkClickListener(this));

		sizeBuilder.setNegativeButton("Cancel",	new SizeCancelClickListener(this));
		
		sizeBuilder.show();
	}
}
