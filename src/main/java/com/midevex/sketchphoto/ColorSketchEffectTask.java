/*
 * Builds a colour sketch of AppState.sourceBitmap in the background and shows it in ImageEdit's
 * preview, with a non-cancelable spinner shown meanwhile. The source is inverted, blurred with
 * radius 25 and colour-dodge blended back over the original colour image rather than a grey copy.
 */
package com.midevex.sketchphoto;

import android.app.ProgressDialog;
import android.os.AsyncTask;

final class ColorSketchEffectTask extends AsyncTask<Void, Void, Void> {

	final ImageEdit imageEdit;
	ProgressDialog progressDialog;

	ColorSketchEffectTask(ImageEdit imageEditSketch) {
		imageEdit = imageEditSketch;
		progressDialog = new ProgressDialog(imageEditSketch);
	}

	@Override
	protected final Void doInBackground(Void... modify) {

		// Each stage is stored in an ImageEdit field, so onPostExecute on the main thread can read
		// sketchBitmap.
		imageEdit.invertedBitmap = ImageEdit
				.doInvert(AppState.sourceBitmap);
		imageEdit.blurredBitmap = ImageEdit.fastblur(imageEdit
				.getApplicationContext(), imageEdit.invertedBitmap, 25);
		imageEdit.sketchBitmap = imageEdit.ColorDodgeBlend(
				imageEdit.blurredBitmap, AppState.sourceBitmap);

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

		progressDialog.setMessage("Applying color sketch effect...");
		progressDialog.setIndeterminate(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);

		progressDialog.show();
	}
}
