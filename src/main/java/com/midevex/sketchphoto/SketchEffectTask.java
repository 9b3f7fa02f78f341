/*
 * Builds a greyscale sketch of AppState.sourceBitmap in the background and shows it in ImageEdit's
 * preview behind a non-cancelable spinner. The image is made grey, inverted, blurred and
 * colour-dodge blended back over the grey copy. The colour variant runs the same pipeline without
 * the grey step.
 */
package com.midevex.sketchphoto;

import android.app.ProgressDialog;
import android.os.AsyncTask;

final class SketchEffectTask extends AsyncTask<Void, Void, Void> {

	final ImageEdit imageEdit;
	ProgressDialog progressDialog;

	SketchEffectTask(ImageEdit imageEditSketch) {
		imageEdit = imageEditSketch;
		progressDialog = new ProgressDialog(imageEditSketch);
	}

	@Override
	protected final Void doInBackground(Void... modify) {

		// Each stage is kept in an ImageEdit field. The grey copy is needed twice, once as the
		// input to the inversion and once as the base for the blend.
		imageEdit.greyscaleBitmap = ImageEdit
				.doGreyscale(AppState.sourceBitmap);
		imageEdit.invertedBitmap = ImageEdit
				.doInvert(imageEdit.greyscaleBitmap);
		// Blur radius 25; blurredBitmap holds the blurred inverse that acts as the dodge layer.
		imageEdit.blurredBitmap = ImageEdit.fastblur(imageEdit
				.getApplicationContext(), imageEdit.invertedBitmap, 25);
		imageEdit.sketchBitmap = imageEdit.ColorDodgeBlend(
				imageEdit.blurredBitmap, imageEdit.greyscaleBitmap);

		return null;
	}

	@Override
	protected final void onPostExecute(Void voidValue) {

		progressDialog.dismiss();
		imageEdit.previewImage.setImageBitmap(imageEdit.sketchBitmap);

		super.onPostExecute(voidValue);
	}

	@Override
	protected final void onPreExecute() {

		super.onPreExecute();

		progressDialog.setMessage("Applying sketch effect...");
		progressDialog.setIndeterminate(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);

		progressDialog.show();
	}
}
