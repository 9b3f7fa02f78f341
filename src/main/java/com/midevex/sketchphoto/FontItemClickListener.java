/*
 * Applies the font picked in the editor's font dialog to both the preview label and the text
 * overlay, then closes the dialog. Positions 0 to 14 each select one Typeface field of ImageEdit.
 * Both views always get the same face, so the preview and the overlay stay in step.
 */
package com.midevex.sketchphoto;

import android.view.View;
import android.widget.AdapterView;

final class FontItemClickListener implements AdapterView.OnItemClickListener {
	
	final ImageEdit editor;
    
    FontItemClickListener(ImageEdit imageedit) {
    	
    	editor = imageedit;
    }

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long row) 
	{
		
		// The position is the tapped row index; for example, row 3 sets fortssFont on both views.
		// A position outside 0 to 14 changes nothing and leaves the dialog open.
		switch(position)
		{
		case 0:
				editor.textOverlay.setTypeface(editor.headCaseFont);
				editor.labelView.setTypeface(editor.headCaseFont);
				// Cancelling the dialog after a pick is what closes it; the cases share no common
				// tail, so each one repeats this call.
				editor.fontDialog.cancel();
				break;
				
		case 1:
				editor.labelView.setTypeface(editor.influenceFont);
				editor.textOverlay.setTypeface(editor.influenceFont);
				editor.fontDialog.cancel();
				break;
				
		case 2:
				editor.labelView.setTypeface(editor.pinstripeFont);
				editor.textOverlay.setTypeface(editor.pinstripeFont);
				editor.fontDialog.cancel();
				break;
				
		case 3:
				editor.labelView.setTypeface(editor.fortssFont);
				editor.textOverlay.setTypeface(editor.fortssFont);
				editor.fontDialog.cancel();
				break;
				
				
		case 4:
				editor.labelView.setTypeface(editor.myAngleFont);
				editor.textOverlay.setTypeface(editor.myAngleFont);
				editor.fontDialog.cancel();
				break;
				
		case 5:
				editor.labelView.setTypeface(editor.withTheWavesFont);
				editor.textOverlay.setTypeface(editor.withTheWavesFont);
				editor.fontDialog.cancel();
				break;
				
		case 6:
				editor.labelView.setTypeface(editor.oldBookshopFont);
				editor.textOverlay.setTypeface(editor.oldBookshopFont);
				editor.fontDialog.cancel();
				break;
				
		case 7:
				editor.labelView.setTypeface(editor.palModFont);
				editor.textOverlay.setTypeface(editor.palModFont);
				editor.fontDialog.cancel();
				break;
				
		case 8:
				editor.labelView.setTypeface(editor.teenageDreamsFont);
				editor.textOverlay.setTypeface(editor.teenageDreamsFont);
				editor.fontDialog.cancel();
				break;
				
		case 9:
				editor.labelView.setTypeface(editor.yedraFont);
				editor.textOverlay.setTypeface(editor.yedraFont);
				editor.fontDialog.cancel();
				break;
		
		case 10:
			// Cases 10 to 14 follow the same pattern; a new font needs its own case with both
			// setTypeface calls and the cancel.
			editor.labelView.setTypeface(editor.breakableFont);
			editor.textOverlay.setTypeface(editor.breakableFont);
			editor.fontDialog.cancel();
			break;
		
		case 11:
			editor.labelView.setTypeface(editor.feathergraphyFont);
			editor.textOverlay.setTypeface(editor.feathergraphyFont);
			editor.fontDialog.cancel();
			break;
				
		case 12:
			editor.labelView.setTypeface(editor.marcelleScriptFont);
			editor.textOverlay.setTypeface(editor.marcelleScriptFont);
			editor.fontDialog.cancel();
			break;
		
		case 13:
			editor.labelView.setTypeface(editor.zombieTreatsFont);
			editor.textOverlay.setTypeface(editor.zombieTreatsFont);
			editor.fontDialog.cancel();
			break;
				
		case 14:
			editor.labelView.setTypeface(editor.kingthingsFont);
			editor.textOverlay.setTypeface(editor.kingthingsFont);
			editor.fontDialog.cancel();
			break;
				
		}
	}
}
