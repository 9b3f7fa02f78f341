/*
 * Closes MainActivity's exit dialog and leaves the activity running.
 */
package com.midevex.sketchphoto;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

	final MainActivity activity;

	DialogDismissListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.exitDialog.dismiss();
	}
}
