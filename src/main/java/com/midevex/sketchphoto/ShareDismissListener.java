/*
 * Closes ShareImg's rate dialog and leaves the share screen open.
 */
package com.midevex.sketchphoto;

import android.view.View;

final class ShareDismissListener implements View.OnClickListener {

	final ShareImg shareImg;

	ShareDismissListener(ShareImg shareimg) {
		shareImg = shareimg;
	}

	@Override
	public final void onClick(View v) {
		shareImg.rateDialog.dismiss();
	}
}
