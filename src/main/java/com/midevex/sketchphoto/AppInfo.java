/*
 * Holds one listed app's name, link and icon bitmap, set field by field with no checks; the
 * MainActivity exit dialog reads the name and icon of the first four entries.
 */
package com.midevex.sketchphoto;

import android.graphics.Bitmap;

public final class AppInfo {
	private Bitmap image;
	private String appName;
	private String appUrl;
	
	
	public final String getAppName() {
		return appName;
	}
	public final String getAppUrl() {
		return appUrl;
	}
	public final Bitmap getImage() {
		return image;
	}
	
	public final void setAppName(String appName) {
		this.appName = appName;
	}
	public final void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	public final void setImage(Bitmap image) {
		this.image = image;
	}
	

}
