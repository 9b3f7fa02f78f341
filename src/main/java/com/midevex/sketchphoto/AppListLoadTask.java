/*
 * Fetches and parses a remote app catalog XML off the main thread. It returns true on success and
 * false if any exception escapes the parse.
 */
package com.midevex.sketchphoto;

import android.os.AsyncTask;

final class AppListLoadTask extends AsyncTask<String, Void, Boolean> {

	final MainActivity activity;

	AppListLoadTask(MainActivity mainActivity) {

		activity = mainActivity;
	}

	@Override
	protected final Boolean doInBackground(String... arg0) {

		try {
			AppXmlParser appXmlParser = new AppXmlParser();
			appXmlParser.parseXmlData("http://catalog.example/pf1.xml");

		} catch (Exception e) {
			return false;
		}
		return true;
	}
}
