/*
 * Runs on the main thread after each timer tick. If the interstitial has loaded, it shows it and,
 * when a timer is still set, stops the timer and closes the progress dialog; otherwise it keeps
 * waiting.
 */
package com.midevex.sketchphoto;

import com.midevex.sketchphotouqkualqqtx.R;

final class AdCheckRunnable implements Runnable {

	final TimerTickTask task;

	AdCheckRunnable(TimerTickTask timerTickTask) {
		task = timerTickTask;
	}

	@Override
	public final void run() {
		if (task.activity.interstitialAd.isLoaded()) {
			task.activity.interstitialAd.show();
			if (task.activity.timer != null) {
				task.activity.timer.cancel();
				task.activity.timer = null;
				task.activity.progressDialog.dismiss();
			}
		} else {

			// The check is for exactly fourteen ticks with no ad loaded. At that point the wait
			// ends: the timer stops, the dialog closes, the main layout and views are rebuilt and
			// the counter is reset.
			if (task.activity.tickCount == 14) {
				if (task.activity.timer != null) {
					task.activity.timer.cancel();
				}
				task.activity.timer = null;
				task.activity.progressDialog.dismiss();
				task.activity.setContentView(R.layout.activity_main);
				task.activity.initViews();
				task.activity.tickCount = 0;
			}
		}
	}
}
