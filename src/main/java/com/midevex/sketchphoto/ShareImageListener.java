/*
 * Sends ShareImg's image file to the system share chooser as an image stream. Any failure while
 * building or starting the intent shows an "image not saved" toast.
 */
package com.midevex.sketchphoto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class ShareImageListener implements View.OnClickListener {

	final ShareImg shareImg;

	ShareImageListener(ShareImg shareimg) {
		shareImg = shareimg;
	}

	@Override
	public final void onClick(View arg0) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		try {

			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareImg.imageFile));
			shareImg.startActivity(Intent.createChooser(share, "Share via"));
			share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		} catch (Exception e) {
			Toast.makeText(shareImg.getApplicationContext(),
					"image not saved", Toast.LENGTH_SHORT).show();
		}

	}
}
