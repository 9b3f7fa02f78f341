/*
 * Closes MainActivity's exit dialog and then finishes the activity. Dismissing first keeps the
 * dialog from outliving its window.
 */
package com.midevex.sketchphoto;

import android.view.View;

final class DialogExitListener implements View.OnClickListener {

	final MainActivity activity;

	DialogExitListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {

		activity.exitDialog.dismiss();
		activity.finish();
	}
}
