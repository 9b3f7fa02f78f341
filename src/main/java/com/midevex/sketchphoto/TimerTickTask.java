/*
 * Counts each timer tick on the timer thread, then posts the ad check to MainActivity's handler so
 * that its UI calls run on that handler's thread.
 */
package com.midevex.sketchphoto;

import java.util.TimerTask;

final class TimerTickTask extends TimerTask {

	final MainActivity activity;

	TimerTickTask(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void run() {
		activity.tickCount++;
		activity.handler.post(new AdCheckRunnable(this));
	}
}
