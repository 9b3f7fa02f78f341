package com.midevex.sketchphoto;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Pencil sketch: greyscale, invert, blur, then color dodge the blur over the greyscale.
 */
final class SketchEffectTask extends AsyncTask<Void, Void, Void> {

	final ImageEdit imageEdit;
	ProgressDialog progressDialog;

	SketchEffectTask(ImageEdit imageEditSketch) {
		imageEdit = imageEditSketch;
		progressDialog = new ProgressDialog(imageEditSketch);
	}

	@Override
	protected final Void doInBackground(Void... modify) {

		// Despite the field names, blurredBitmap holds the greyscale image and originalBitmap its
		// inverse.
		imageEdit.blurredBitmap = ImageEdit
				.doGreyscale(AppState.sourceBitmap);
		imageEdit.originalBitmap = ImageEdit
				.doInvert(imageEdit.blurredBitmap);
		// Blur radius 25; greyBitmap holds the blurred inverse that acts as the dodge layer.
		imageEdit.greyBitmap = ImageEdit.fastblur(imageEdit
				.getApplicationContext(), imageEdit.originalBitmap, 25);
		imageEdit.invertBitmap = imageEdit.ColorDodgeBlend(
				imageEdit.greyBitmap, imageEdit.blurredBitmap);

		return null;
	}

	@Override
	protected final void onPostExecute(Void voidValue) {

		progressDialog.dismiss();
		// Runs on the UI thread, so the preview can be set only after the background work
		// finishes.
		imageEdit.previewImage.setImageBitmap(imageEdit.invertBitmap);

		super.onPostExecute(voidValue);
	}

	@Override
	protected final void onPreExecute() {

		super.onPreExecute();

		progressDialog.setMessage("Applying sketch effect...");
		progressDialog.setIndeterminate(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Not cancelable, so the dialog stays until onPostExecute dismisses it.
		progressDialog.setCancelable(false);

		progressDialog.show();
	}
}
