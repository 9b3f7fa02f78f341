/*
 * Splash activity that shows splashlayout and posts SplashToMainRunnable to a main-thread Handler
 * to run 2000 ms later.
 */
package com.midevex.sketchphoto;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.midevex.sketchphotouqkualqqtx.R;

import up.core.startup.StartupHelper;

public class SplashScreen extends Activity {

	@Override
	public void onBackPressed() {
		// Back is ignored while the splash screen is shown
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		StartupHelper.attach(this);
		// If setting the layout or posting throws, the exception is swallowed and nothing is
		// scheduled.
		try
		{
		setContentView(R.layout.splashlayout);
		
		final Handler handler=new Handler();
		handler.postDelayed(new SplashToMainRunnable(this), 2000);
		}
		catch(Exception ex)
		{
			
		}
	}
}
