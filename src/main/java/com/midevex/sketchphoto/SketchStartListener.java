/*
 * Sets ImageEdit to mode 2, hides the frame gallery and starts the colour sketch task on the
 * current source image.
 */
package com.midevex.sketchphoto;

import android.view.View;

final class SketchStartListener implements View.OnClickListener {

	final ImageEdit imageEdit;

	SketchStartListener(ImageEdit imageEditEasel) {

		imageEdit = imageEditEasel;
	}

	@Override
	public final void onClick(View v) {

		imageEdit.selectedMode = 2;
		imageEdit.frameGallery.setVisibility(View.INVISIBLE);
		new ColorSketchEffectTask(imageEdit).execute();

	}

}
