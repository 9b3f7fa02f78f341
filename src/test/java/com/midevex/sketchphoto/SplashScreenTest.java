/*
 * Checks that the splash screen opens the main screen two seconds after starting, not a
 * millisecond sooner, and that back does not end it early.
 */
package com.midevex.sketchphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void opensMainScreenAfterTwoSecondsAndIgnoresBack() {
		long before = SystemClock.uptimeMillis();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Setup itself advances the clock, so before and after bracket it and later waits are
		// measured from before.
		long after = SystemClock.uptimeMillis();

		splash.onBackPressed();
		// Waits until 1 ms short of two seconds after before; with before 100 and after 105 that
		// idles 1994 ms to 2099.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(before + 1999 - after));
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// The extra idle brings the total to 2000 ms from after, past the two-second mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000 - (before + 1999 - after)));
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
