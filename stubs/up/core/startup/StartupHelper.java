package up.core.startup;

import android.app.Activity;

/**
 * Stand-in for the outside start-up helper that the splash screen attaches to; its package is not
 * served by the registries here, so attaching does nothing.
 */
public final class StartupHelper {

	private StartupHelper() {
	}

	public static void attach(Activity activity) {
	}
}
