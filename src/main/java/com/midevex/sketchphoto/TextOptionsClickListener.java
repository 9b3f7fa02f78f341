/*
 * Opens the text options dialog. It hides the frame strip, fills a preview label from the saved
 * "text" and "size" preferences, and builds a row of four icons that open the name, size, colour
 * and font editors. The views it creates are stored on the shared ImageEdit, and the other
 * listeners read editor.labelView from there, so this dialog must be opened before those editors
 * are used. Each click builds a fresh dialog, so the icon row is added once per dialog, and
 * labelView always points at the newest preview.
 */
package com.midevex.sketchphoto;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midevex.sketchphotouqkualqqtx.R;

final class TextOptionsClickListener implements View.OnClickListener {
	
	final ImageEdit editor;
    
    TextOptionsClickListener(ImageEdit imageedit) {
    	
    	editor = imageedit;
    }
	@Override
	public final void onClick(View view) 
	{
		// The frame strip is hidden while the dialog is open.
		editor.frameGallery.setVisibility(View.INVISIBLE);
		final Dialog dialog = new Dialog(editor.context);
		dialog.setContentView(R.layout.alertdialog);
		RelativeLayout layout = (RelativeLayout)dialog.findViewById(R.id.alertlayout);
		ViewGroup.LayoutParams textoverlayParams = layout.getLayoutParams();
		// The layout params are changed in place to the full screen width and half the screen
		// height, for example 1080 by 960 on a 1080 by 1920 screen.
		textoverlayParams.width = ImageEdit.screenWidth;
		textoverlayParams.height = ImageEdit.screenHeight/2;
		final Button ok = (Button)dialog.findViewById(R.id.ok);
		// bringToFront lifts the overlay above its siblings in the editor's layout.
		editor.textOverlay.bringToFront();
		
		editor.labelView = (TextView) dialog.findViewById(R.id.text);
		// The defaults, "Brushline" and 18, apply until the name or size dialogs store a value.
		editor.overlayText = editor.preferences.getString("text", "Brushline");
		// The saved size goes to defaultTextSize for the preview only; textSize, which the size
		// dialog edits, is left as it is.
		editor.defaultTextSize = editor.preferences.getInt("size", 18);
		editor.labelView.setText(editor.overlayText);
		editor.labelView.setTextSize(editor.defaultTextSize);
		
		editor.iconRow = (LinearLayout)dialog.findViewById(R.id.linearLayout1);
		ViewGroup.LayoutParams lParams = editor.iconRow.getLayoutParams();
		lParams.width = ImageEdit.screenWidth;
		lParams.height = ImageEdit.screenHeight/8;
		
		LinearLayout mainRow = new LinearLayout(editor);
		mainRow.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ImageEdit.screenWidth, ImageEdit.screenHeight/8);
		mainRow.setLayoutParams(params);
		
		editor.nameIconLayout = new LinearLayout(editor);
		// Each of the four cells is a fifth of the screen wide and an eighth high, that is 216 by
		// 240 on a 1080 by 1920 screen. With the 4 and 6 pixel margins the row uses 892 pixels, so
		// it fits with room to spare.
		LinearLayout.LayoutParams lParams1 = new LinearLayout.LayoutParams((ImageEdit.screenWidth/5), ImageEdit.screenHeight/8);
		lParams1.setMargins(4, 0, 6, 0);
		editor.nameIconLayout.setLayoutParams(lParams1);
		editor.nameIconLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		editor.nameIcon = new ImageView(editor);
		RelativeLayout.LayoutParams mParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		editor.nameIcon.setLayoutParams(mParams);
		editor.nameIcon.setImageResource(R.drawable.text);
		// Each icon gets a new listener holding this object, through which it reaches the editor.
		editor.nameIcon.setOnClickListener(new NameEditClickListener(this));
		editor.nameIconLayout.addView(editor.nameIcon);
		
		editor.sizeIconLayout = new LinearLayout(editor);
		LinearLayout.LayoutParams lParams2 = new LinearLayout.LayoutParams((ImageEdit.screenWidth/5), ImageEdit.screenHeight/8);
		lParams2.setMargins(0, 0, 6, 0);
		editor.sizeIconLayout.setLayoutParams(lParams2);
		editor.sizeIconLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		editor.sizeIcon = new ImageView(editor);
		RelativeLayout.LayoutParams mParams2= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mParams2.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		editor.sizeIcon.setLayoutParams(mParams2);
		editor.sizeIcon.setImageResource(R.drawable.textsize);
		editor.sizeIcon.setOnClickListener(new TextSizeClickListener(this));
		editor.sizeIconLayout.addView(editor.sizeIcon);
		
		editor.colorIconLayout = new LinearLayout(editor);
		LinearLayout.LayoutParams lParams3 = new LinearLayout.LayoutParams((ImageEdit.screenWidth/5), ImageEdit.screenHeight/8);
		lParams3.setMargins(0, 0, 6, 0);
		editor.colorIconLayout.setLayoutParams(lParams3);
		editor.colorIconLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		editor.colorIcon = new ImageView(editor);
		RelativeLayout.LayoutParams mParams3= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mParams3.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		editor.colorIcon.setLayoutParams(mParams3);
		editor.colorIcon.setImageResource(R.drawable.textcolor);
		editor.colorIcon.setOnClickListener(new TextColorClickListener(this));
		editor.colorIconLayout.addView(editor.colorIcon);
		
		editor.fontIconLayout = new LinearLayout(editor);
		LinearLayout.LayoutParams lParams4 = new LinearLayout.LayoutParams((ImageEdit.screenWidth/5), ImageEdit.screenHeight/8);
		lParams4.setMargins(0, 0, 6, 0);
		editor.fontIconLayout.setLayoutParams(lParams4);
		editor.fontIconLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		editor.fontIcon = new ImageView(editor);
		RelativeLayout.LayoutParams mParams4= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mParams4.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		editor.fontIcon.setLayoutParams(mParams4);
		editor.fontIcon.setImageResource(R.drawable.textstyle);
		editor.fontIcon.setOnClickListener(new DialogOpenListener(this));
		editor.fontIconLayout.addView(editor.fontIcon);
		
		mainRow.addView(editor.nameIconLayout);
		mainRow.addView(editor.sizeIconLayout);
		mainRow.addView(editor.colorIconLayout);
		mainRow.addView(editor.fontIconLayout);
		editor.iconRow.addView(mainRow);
		
		// SaveNameListener receives this dialog as well as this object.
		ok.setOnClickListener(new SaveNameListener(this, dialog));
		dialog.show();
	}
}
