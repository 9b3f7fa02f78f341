/*
 * Builds an HSV colour picker dialog made of a hue strip with a cursor, a saturation/value square
 * with a target marker, and two boxes for the starting and the new colour. The hsv array is the
 * state that moveCursor and moveTarget read to place the markers. Touch listeners on both views,
 * the Ok and Cancel buttons and the cancel listener each receive this object, and the caller's
 * ColorPickerListener is kept for them. Marker placement needs measured sizes, so it is handed to
 * a global layout listener. Callers construct the dialog with a start colour and call show.
 */
package com.midevex.sketchphoto;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midevex.sketchphotouqkualqqtx.R;

/**
 * Class ini berfungsi sebagai dispatch create & show library ambilwarna
 * 
 */

public final class ColorPickerDialog {

	// current color as hue, saturation, value
	final float[] hsv = new float[3];

	// listener
	final ColorPickerListener listener;

	// viewHue
	final View hueView;

	// viewSatBri
	final ColorPic satBriView;

	// cursor
	final ImageView cursor;

	// viewOldColor
	final View oldColorView;

	// viewNewColor
	final View newColorView;

	// viewTarget
	final ImageView target;

	// views container
	final ViewGroup container;

	// dialog
	final AlertDialog dialog;

	// constructor
	public ColorPickerDialog(Context context, int color,
			ColorPickerListener listen) {
		listener = listen;

		// set default color
		Color.colorToHSV(color, hsv);

		// render dialog
		final View view = LayoutInflater.from(context).inflate(
				R.layout.ambilwarna_dialog, null);
		// Every lookup assumes the inflated layout contains these ids; the casts also fix the
		// types those views must have.
		hueView = view.findViewById(R.id.ambilwarna_viewHue);
		satBriView = (ColorPic) view.findViewById(R.id.ambilwarna_viewSatBri);
		cursor = (ImageView) view.findViewById(R.id.ambilwarna_cursor);
		oldColorView = view.findViewById(R.id.ambilwarna_warnaLama);
		newColorView = view.findViewById(R.id.ambilwarna_warnaBaru);
		target = (ImageView) view.findViewById(R.id.ambilwarna_target);
		container = (ViewGroup) view.findViewById(R.id.ambilwarna_viewContainer);

		// apply initial hue
		satBriView.setHue(hsv[0]);

		// color box result
		oldColorView.setBackgroundColor(color);
		// Both boxes start on the initial colour, so they only differ once a new colour is picked.
		newColorView.setBackgroundColor(color);

		// setListener
		hueView.setOnTouchListener(new HueTouchListener(this));
		satBriView.setOnTouchListener(new SaturationValueTouchListener(this));

		// initialize dialog
		dialog = new AlertDialog.Builder(context)
				.setPositiveButton("Ok", new OkClickListener(this))
				.setNegativeButton("Cancel", new CancelClickListener(this))
				.setOnCancelListener(new DialogCancelListener(this)).create();

		// Zero spacing on every side lets the picker layout fill the dialog without the default
		// inner padding.
		dialog.setView(view, 0, 0, 0, 0);

		// Measured sizes are zero before the first layout pass, so positioning happens after it.
		// This listener is given the dialog and its root view for that purpose.
		view.getViewTreeObserver().addOnGlobalLayoutListener(
				new CursorLayoutListener(this, view));

	}

	/**
	 * Maps hue 0 to 360 onto the strip, with 360 at the top and 0 at the bottom. For a 300 px
	 * strip, hue 120 gives y = 300 - 120*300/360 = 200.
	 */
	protected final void moveCursor() {
		float y = hueView.getMeasuredHeight()
				- (hsv[0] * hueView.getMeasuredHeight() / 360.f);

		// Hue 0 would land at y = 300, the bottom edge, so it is moved to the top, where hue 360
		// also sits.
		if (y == hueView.getMeasuredHeight())
			y = 0.f;

		RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) cursor.getLayoutParams();
		// The cursor is centred horizontally on the strip's left edge. Subtracting the container
		// padding turns view coordinates into margins inside the padded area.
		layout.leftMargin = (int) (hueView.getLeft()
				- Math.floor(cursor.getMeasuredWidth() / 2) - container
				.getPaddingLeft());
		layout.topMargin = (int) (y + hueView.getTop()
				- Math.floor(cursor.getMeasuredHeight() / 2) - container
				.getPaddingTop());
		cursor.setLayoutParams(layout);
	}

	protected final void moveTarget() {
		// Saturation runs left to right, and value runs top to bottom with full value at the top.
		// On a 200x200 square, s = 0.25 and v = 0.75 give x = 50 and y = 50, and the target is
		// centred on that point.
		float x = hsv[1] * satBriView.getMeasuredWidth();
		float y = (1.f - hsv[2]) * satBriView.getMeasuredHeight();

		RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) target.getLayoutParams();
		layout.leftMargin = (int) (x + satBriView.getLeft()
				- Math.floor(target.getMeasuredWidth() / 2) - container
				.getPaddingLeft());
		layout.topMargin = (int) (y + satBriView.getTop()
				- Math.floor(target.getMeasuredHeight() / 2) - container
				.getPaddingTop());
		target.setLayoutParams(layout);
	}

	public final void show() {
		dialog.show();
	}

}
