/*
 * Shows the saved sketch whose path arrives in the imagepathh extra and wires up the share and
 * wallpaper buttons. When online, it also shows a rate prompt built in code. The file and decoded
 * bitmap are kept in fields beside the views, and each listener receives this activity. A banner
 * ad is rebuilt on every resume.
 */
package com.midevex.sketchphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midevex.sketchphotouqkualqqtx.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.InputStream;

public class ShareImg extends Activity {
ImageView imageView,shareButton,wallpaperButton;
File imageFile;

/**
 * Measured in onCreate, separately from MainActivity's static values.
 */
int screenWidth,screenHeight;

InputStream imageStream;

Bitmap bitmap;
private ConnectionChecker connectionChecker;
private Boolean connected=false;
AlertDialog rateDialog;

Bitmap wallpaperBitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view);
		DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
		imageView=(ImageView)findViewById(R.id.vwimg);
		shareButton=(ImageView)findViewById(R.id.shh);
		wallpaperButton=(ImageView)findViewById(R.id.setwal);
        
		// The key is written by SaveImageListener. A missing extra gives null, and new File(null)
		// throws NullPointerException.
		String imagePath=getIntent().getStringExtra("imagepathh");
		imageFile=new File(imagePath);
		// decodeFile returns null for a file it cannot read, which leaves the view empty.
		bitmap=BitmapFactory.decodeFile(imagePath);
		imageView.setImageBitmap(bitmap);
		// The dialog content is a plain vertical LinearLayout with two buttons instead of the
		// builder's own buttons, so each button needs its own listener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button okayButton = new Button(this);
		okayButton.setText("Rate This App");
		layout.addView(okayButton);
		okayButton.setOnClickListener(new RateAppListener(this));
		Button noButton = new Button(this);
		noButton.setText("Not Now");
		layout.addView(noButton);
		builder.setView(layout);
		noButton.setOnClickListener(new ShareDismissListener(this));
		 rateDialog = builder.create();
		 connectionChecker=new ConnectionChecker(this.getApplicationContext());
	        connected=connectionChecker.isConnectingToInternet();
	        // The rate prompt appears on every creation of this activity while online.
	        if(connected)
		        rateDialog.show();
        shareButton.setOnClickListener(new ShareImageListener(this));
		wallpaperButton.setOnClickListener(new SetWallpaperListener(this));
	}
@Override
protected void onResume() 
	{
        // A new banner is made on every resume and takes the place of the last one.
        try
        {
	   // Create a banner AdView and load a request.
		  AdView adView=new AdView(this);
   	     adView.setAdSize(AdSize.BANNER);
   	     adView.setAdUnitId(MainActivity.bannerAdUnitId);
   	     FrameLayout layout=(FrameLayout)findViewById(R.id.banner);
   	     layout.removeAllViews();
   	     layout.addView(adView);
			adView.loadAd(new AdRequest.Builder().build());
        }
		catch(Exception ex)
		{
			
		}
		// super.onResume runs only after the ad work, and any exception from that work has already
		// been swallowed by then.
		super.onResume();
	}
	

}
