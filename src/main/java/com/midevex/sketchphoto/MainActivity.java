/*
 * Launcher screen that turns a picked or captured photo into a bitmap sized to the screen. It
 * stores that bitmap in AppState.sourceBitmap and in a working JPEG, then opens ImageEdit.
 * onCreate first measures the display into the static screenWidth and screenHeight, because
 * initViews, the decode steps and the exit dialog all scale or divide by them. When online,
 * onCreate loads an interstitial and starts a 500 ms timer behind a progress dialog without
 * setting a layout itself. When offline, it sets activity_main and calls initViews straight away.
 * Back opens a custom exit dialog that lists four entries from the static apps list when it holds
 * at least four.
 */
package com.midevex.sketchphoto;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midevex.sketchphotouqkualqqtx.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	/**
	 * Pixel size of the display, set in onCreate. Both are zero until then, and the decode code
	 * divides by them, so it would throw ArithmeticException if it ran first.
	 */
	public static int screenWidth,screenHeight;
	/**
	 * Working copy of the chosen photo. It is set in initViews and rewritten on every picked or
	 * captured image.
	 */
	File imageFile;
	RelativeLayout firstLayout,secondLayout,thirdLayout,fifthLayout,fourthLayout;
	ImageView firstImage,secondImage,thirdImage,fourthImage;
	private Animation pulseAnimation;
	/**
	 * Result of the last connectivity check. It decides whether ads, the app list task and the
	 * icon grid in the exit dialog are set up.
	 */
	private Boolean connected=false;
	private ConnectionChecker connectionChecker;
	Dialog exitDialog;
	int tickCount=0;
	/**
	 * Set only by startTimer, so it stays null on the offline path.
	 */
	ProgressDialog progressDialog;
	InterstitialAd interstitialAd;
	Timer timer;
	TimerTask timerTask;
	@SuppressWarnings("unused")
	final Handler handler = new Handler();
	/**
	 * Reads the full image behind imageUri through the content resolver and writes it to imageFile
	 * as JPEG at quality 100. It then recycles the bitmap, since only the file is kept. Every
	 * failure is printed and swallowed, so the caller cannot tell whether imageFile was rewritten
	 * and may go on to read an older copy.
	 */
	public static void StoreImage(Context context,Uri imageUri,File imageFile)
	{
		 Bitmap bitmap = null;
		 try {
		     bitmap = MediaStore.Images.Media.getBitmap(
		    		 context.getContentResolver(), imageUri);
		         FileOutputStream out = new FileOutputStream(imageFile);
		         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		         out.close();
		         bitmap.recycle();
		         
		 } catch (FileNotFoundException e) {
		     e.printStackTrace();
		 } catch (IOException e) {
		     e.printStackTrace();
		 }
		 catch(Exception ex)
		 {
			 ex.printStackTrace();
		 }
	}
	/**
	 * One Analytics tracker per TrackerType, filled lazily by getTracker.
	 */
	HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();


      /**
       * On the first request for a type, builds the tracker from the R.xml.app_tracker config and
       * caches it. The method is synchronized so two callers cannot create two trackers for the
       * same type.
       */
      private synchronized Tracker getTracker(TrackerType trackerId) 
      {
    	  if(!trackers.containsKey(trackerId))
          {
			GoogleAnalytics mGaInstance = GoogleAnalytics.getInstance(this);
	    	@SuppressWarnings("deprecation")
			Tracker mTracker = mGaInstance.newTracker(R.xml.app_tracker);
			trackers.put(trackerId, mTracker);
          }
		return trackers.get(trackerId);
      }
	/**
	 * Requests a fresh interstitial. interstitialAd must already exist, and onCreate creates it
	 * only in its connected branch.
	 */
	final void loadInterstitialAd() {
	    
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitialAd.loadAd(adRequest);

	}

	/**
	 * Static so that ShareImg builds its banner with the same ad unit id.
	 */
	public static String bannerAdUnitId="YOUR_BANNER_AD_UNIT_ID";
	public static String interstitialAdUnitId="YOUR_INTERSTITIAL_AD_UNIT_ID";
	/**
	 * Read by the exit dialog. Entries 0 to 3 are used only when the list holds at least four; any
	 * entries beyond those are ignored.
	 */
	public static List<AppInfo> apps; 
	/**
	 * The activity_main layout must already be set, because every findViewById here reads it, and
	 * onCreate must have measured the screen.
	 */
	protected void initViews() {
		firstLayout=(RelativeLayout)findViewById(R.id.relativeLayout1);
		secondLayout=(RelativeLayout)findViewById(R.id.relativeLayout2);
		thirdLayout=(RelativeLayout)findViewById(R.id.relativeLayout3);
	    fifthLayout=(RelativeLayout)findViewById(R.id.relativeLayout5);
	    fourthLayout=(RelativeLayout)findViewById(R.id.relativeLayout4);
	    
	    //--------- imageview initlzn--------
	    
	    firstImage=(ImageView)findViewById(R.id.img1);
	    secondImage=(ImageView)findViewById(R.id.img2);
	    thirdImage=(ImageView)findViewById(R.id.img3);
	    fourthImage=(ImageView)findViewById(R.id.img4);
	    
	    
	    // The working JPEG lives in a fixed folder under external storage, which is created here
	    // when it does not exist yet.
	    File dir = new File(Environment.getExternalStorageDirectory()
				+ File.separator+"myDir"+File.separator);
		if(dir.exists()==false)
		{
		     dir.mkdirs();
		}

		imageFile=new File(dir, "myPicName.jpg");
		
		// Sizes are fractions of the screen. On a 480x800 screen this strip is 480 by 50 (800/16).
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth,screenHeight/16);
	    
		fourthLayout.setLayoutParams(params);
		
		
		 // On 480x800 this area is 342 wide (480/1.4, truncated), 160 high and 57 from the top
		 // (800/14, integer division).
		 RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams((int)(screenWidth/1.4), screenHeight/5);
		 
		 
		 lparams.topMargin=screenHeight/14;
		    firstLayout.setLayoutParams(lparams);
		   
		    
		    RelativeLayout.LayoutParams slparams = new RelativeLayout.LayoutParams(screenWidth, screenHeight/5);
		    
		    
		    // On 480x800 the top margin is 800/3.9 = 205 and the left margin is 480/2.9 = 165, so
		    // this area sits below the first one and shifted right.
		    slparams.topMargin=(int) (screenHeight/3.9);
		    slparams.leftMargin=(int) (screenWidth/2.9);
		    secondLayout.setLayoutParams(slparams);
		    
		    
		    RelativeLayout.LayoutParams tlparams = new RelativeLayout.LayoutParams((int)(screenWidth/1.4), screenHeight/5);
		    
		    // 800/2.25 gives a top margin of 355 on a 480x800 screen.
		    tlparams.topMargin=(int) (screenHeight/2.25);
		   
		    thirdLayout.setLayoutParams(tlparams);
		    
		    
		    RelativeLayout.LayoutParams flparams = new RelativeLayout.LayoutParams(screenWidth, screenHeight/5);
		    
		    // 800/1.6 gives a top margin of 500, with the same 165 left margin as the second area.
		    flparams.topMargin=(int) (screenHeight/1.6);
		    
		    flparams.leftMargin=(int) (screenWidth/2.9);
		    
		   
		    fifthLayout.setLayoutParams(flparams);
		   
		    secondLayout.setOnClickListener(new CaptureImageListener(this));
		    firstLayout.setOnClickListener(new StorePageListener(this));
             
            thirdLayout.setOnClickListener(new GalleryOpenListener(this));
		    fifthLayout.setOnClickListener(new PickImageListener(this));
	        
	       // Animation-------------------
	        pulseAnimation = new ScaleAnimation(1.0f, .9f, 1.0f, .9f, 
	        		Animation.RELATIVE_TO_SELF,
	                .5f, Animation.RELATIVE_TO_SELF, .5f);
	        // Scales from 100% to 90% around the view centre over 300 ms, then back, without end.
	        // The exit dialog runs it on the app icons, and it exists only once initViews has run.
	        pulseAnimation.setDuration(300);
	        pulseAnimation.setInterpolator(new LinearInterpolator());
	        pulseAnimation.setRepeatCount(Animation.INFINITE);
	        pulseAnimation.setRepeatMode(Animation.REVERSE);

	        // Checks the connection again so that a change since onCreate is picked up. The app
	        // list task starts only when online.
	        connectionChecker=new ConnectionChecker(this.getApplicationContext());
            connected=connectionChecker.isConnectingToInternet();
            
              if(connected)
               {
             new AppListLoadTask(this).execute("");
               }
            // The banner is built in code and added to the banner FrameLayout. Any exception, such
            // as a missing container, is swallowed, and initViews then ends without an ad.
            try
            {
     	   // Create a banner AdView and load a request.
 		  AdView adView=new AdView(this);
 		  
      	     adView.setAdSize(AdSize.BANNER);
      	     adView.setAdUnitId(bannerAdUnitId);
      	     FrameLayout layout=(FrameLayout)findViewById(R.id.banner);
      	     layout.addView(adView);
				adView.loadAd(new AdRequest.Builder().build());
            }
			catch(Exception ex)
			{
				
			}
			    }
	//---------Interstitial timer-----------------------------------------------------
	public void initializeTimerTask() {

		// startTimer calls this before every schedule, because a TimerTask that has already been
		// scheduled cannot be scheduled again.
		timerTask = new TimerTickTask(this);
	}

	/**
	 * Acts only on RESULT_OK with request code 0 or 1888; every other result is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    File photo;
	    if (resultCode == RESULT_OK) 
	    {
	        if (requestCode == 0) {
	        	
	        	    try
	        	    {
        			// Code 0 carries a content Uri. Its DATA column gives the file path, and when
        			// the provider returns no cursor, the Uri's own path is used instead.
        			Uri selectedImage = data.getData();
        			String[] filePathColumn = { MediaStore.Images.Media.DATA };

        			Cursor cursor = getContentResolver().query(selectedImage,
        					null, null, null, null);
        			String filePath = "";
        			if (cursor == null) {
        				filePath = selectedImage.getPath();
        			} else {
        				cursor.moveToFirst();
        				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        				filePath = cursor.getString(columnIndex);
        				cursor.close();
        			}
        			photo = new File(filePath);
        			try 
        			{

        				BitmapFactory.Options options = new BitmapFactory.Options();
        				// First pass decodes only the bounds, which fills outWidth and outHeight
        				// without allocating pixels, so the sample size can be chosen before the
        				// real decode.
        				options.inJustDecodeBounds = true;
        				InputStream inputStream = new FileInputStream(
        						photo.getAbsolutePath());
        				BitmapFactory.decodeStream(inputStream, null, options);
        				inputStream.close();

        				// The new size we want to scale to. Find appropriate
        				// size
        				final int REQUIRED_WIDTH = MainActivity.screenWidth;
        				final int REQUIRED_HEIGHT = MainActivity.screenHeight;
        				// The larger of the two integer image-to-screen ratios becomes
        				// inSampleSize, and the decoder rounds it down to a power of two. Example:
        				// a 3000x4000 photo on a 480x800 screen gives 6 and 5, so 6 is used,
        				// rounded to 4, which decodes to 750x1000. An image smaller than the
        				// screen gives 0, which the decoder treats as 1.
        				int widthScaleSize = options.outWidth / REQUIRED_WIDTH;
        				int heightScaleSize = options.outHeight / REQUIRED_HEIGHT;

        				// Scale to the smallest size.
        				int scaleSize = Math
        						.max(widthScaleSize, heightScaleSize);

        				inputStream = new FileInputStream(
        						photo.getAbsolutePath());

        				BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
        				scaleOptions.inSampleSize = scaleSize;
        				Bitmap bmp = BitmapFactory.decodeStream(inputStream,
        						null, scaleOptions);
        				inputStream.close();
        				
        				// CENTER picks one uniform scale that fits the bitmap inside the screen,
        				// and values[0] holds that scale. For 750x1000 on 480x800 it is min(0.64,
        				// 0.8) = 0.64, giving 480x640. Smaller bitmaps are scaled up in the same
        				// way.
        				Matrix m = new Matrix();
        				m.setRectToRect(new RectF(0, 0, bmp.getWidth(),
        						bmp.getHeight()), new RectF(0, 0, MainActivity.screenWidth,
        						MainActivity.screenHeight), Matrix.ScaleToFit.CENTER);
        				float[] values=new float[9];
        				m.getValues(values);
        				
        				int width=(int)(bmp.getWidth() * values[0]);
        				int height=(int)(bmp.getHeight() * values[0]);
        			    bmp=Bitmap.createScaledBitmap(bmp, width, height, true);
        				// Stored in the shared AppState field before ImageEdit is started.
        				AppState.sourceBitmap=bmp;
        				 try {

                             // The downscaled bitmap goes to the app's own working file at JPEG
                             // quality 80; the picked file stays as it is.
                             FileOutputStream out = new FileOutputStream(
                            		 imageFile.getAbsolutePath());
                             AppState.sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                             out.close();

                      } catch (Exception e) {
                             Log.e("Image", e.getMessage(), e);
                      }
        			} 
        			catch (IOException e) 
        			{
        				Log.e("Image", e.getMessage(), e);
        			}
        			// ImageEdit still starts if decoding threw an IOException, because that
        			// exception is caught inside this try. Other exceptions, such as a null data
        			// intent, skip it silently.
        			Intent i = new Intent(this.getApplicationContext(), ImageEdit.class);
		    	    startActivity(i);
	        	    }	
        		    catch(Exception ex)
    		        {
    		
    		        }
	            }
	        else if(requestCode==1888)
	        	if (resultCode == RESULT_OK) 
    	        {
	        		try
	        		{
    	    		// The intent's URI string is parsed back into a Uri, and StoreImage copies
    	    		// that image into imageFile. If this fails, the decode below reads whatever
    	    		// imageFile already holds.
    	    		Uri imgUri=Uri.parse(data.toURI());

    	    		StoreImage(this, imgUri, imageFile);
	        		}
	        		catch(Exception ex)
	        		{
	        			ex.printStackTrace();
	        		}
	        		try
	        		{
    	    		try 
    	    		{

    	    			// Same two-pass decode and screen fit as code 0, but read from imageFile.
    	    			BitmapFactory.Options options = new BitmapFactory.Options();
    	    			options.inJustDecodeBounds = true;
    	    			InputStream inputStream = new FileInputStream(
    	    					imageFile.getAbsolutePath());
    	    			BitmapFactory.decodeStream(inputStream, null, options);
    	    			inputStream.close();

    	    			// The new size we want to scale to. Find appropriate
    	    			// size
    	    			final int REQUIRED_WIDTH = MainActivity.screenWidth;
    	    			final int REQUIRED_HEIGHT = MainActivity.screenHeight;
    	    			int widthScaleSize = options.outWidth / REQUIRED_WIDTH;
    	    			int heightScaleSize = options.outHeight / REQUIRED_HEIGHT;

    	    			// Scale to the smallest size.
    	    			int scaleSize = Math
    	    					.max(widthScaleSize, heightScaleSize);

    	    			inputStream = new FileInputStream(
    	    					imageFile.getAbsolutePath());

    	    			BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
    	    			scaleOptions.inSampleSize = scaleSize;
    	    			Bitmap bmp = BitmapFactory.decodeStream(inputStream,
    	    					null, scaleOptions);
    	    			inputStream.close();
    	    			
    	    			Matrix m = new Matrix();
    	    			m.setRectToRect(new RectF(0, 0, bmp.getWidth(),
    	    					bmp.getHeight()), new RectF(0, 0, MainActivity.screenWidth,
    	    					MainActivity.screenHeight), Matrix.ScaleToFit.CENTER);
    	    			float[] values=new float[9];
    	    			m.getValues(values);
    	    			
    	    			int width=(int)(bmp.getWidth() * values[0]);
    	    			// Uses values[4], the Y scale, where code 0 uses values[0]. Under CENTER
    	    			// both scales are equal, so the size comes out the same.
    	    			int height=(int)(bmp.getHeight() * values[4]);
    	    		    bmp=Bitmap.createScaledBitmap(bmp, width, height, true);
    	    		    AppState.sourceBitmap=bmp;
    	    		    
    	    			 try {

    	                     FileOutputStream out = new FileOutputStream(
    	                    		 imageFile.getAbsolutePath());
    	                     AppState.sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
    	                     out.close();

    	              } catch (Exception e) {
    	                     Log.e("Image", e.getMessage(), e);
    	              }
    	    			
    	    		} 
    	    		catch (IOException e) 
    	    		{
    	    			Log.e("Image", e.getMessage(), e);
    	    		}
    	    		// As with code 0, ImageEdit starts even when the decode failed with an
    	    		// IOException.
    	    		Intent i = new Intent(this.getApplicationContext(), ImageEdit.class);
	    	    	startActivity(i);
	        	}
	        catch(Exception ex)
	        {
	    		
	        }
    	        }   
	       }
	    }
	/**
	 * Does not call super, so back never finishes the activity directly; each press builds and
	 * shows a new exit dialog instead. setCancelable(false) keeps back presses and outside taps
	 * from closing the dialog, which leaves that to its exit and cancel buttons.
	 */
	@Override
	public void onBackPressed() 
	{
		 try {
				exitDialog = new Dialog(this);
				exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				exitDialog.setContentView(R.layout.exit_layout);
				exitDialog.setCancelable(false);
				
				exitDialog.show();
				
				RelativeLayout root=(RelativeLayout)exitDialog.findViewById(R.id.rootLayout);
				
				LinearLayout appsbg=(LinearLayout)exitDialog.findViewById(R.id.appsbg);
				
				ImageView cancel=(ImageView) exitDialog.findViewById(R.id.cancel);
			    ImageView exit=(ImageView)exitDialog.findViewById(R.id.exit);
			    ImageView app1=(ImageView)exitDialog.findViewById(R.id.app1);
				ImageView app2=(ImageView)exitDialog.findViewById(R.id.app2);
				ImageView app3=(ImageView)exitDialog.findViewById(R.id.app3);
				ImageView app4=(ImageView)exitDialog.findViewById(R.id.app4);
				
				TextView app1name=(TextView)exitDialog.findViewById(R.id.app1name);
				TextView app2name=(TextView)exitDialog.findViewById(R.id.app2name);
				TextView app3name=(TextView)exitDialog.findViewById(R.id.app3name);
				TextView app4name=(TextView)exitDialog.findViewById(R.id.app4name);
				// Names are filled only when apps holds at least four entries; otherwise the
				// layout's own text stays.
				if(apps!=null&&apps.size()>=4)
				{
			    app1name.setText(apps.get(0).getAppName());
				app2name.setText(apps.get(1).getAppName());
				app3name.setText(apps.get(2).getAppName());
				app4name.setText(apps.get(3).getAppName());
				}
				// Sizes are written against a 480x800 reference and multiplied before dividing to
				// keep precision. On 1080x1920 the root becomes 1080*450/480 = 1012 by
				// 1920*750/800 = 1800.
				FrameLayout.LayoutParams rootLp=new FrameLayout.LayoutParams((MainActivity.screenWidth*450/480),(MainActivity.screenHeight*750/800));
				
				root.setLayoutParams(rootLp);
				
				RelativeLayout.LayoutParams lp1=new RelativeLayout.LayoutParams((MainActivity.screenWidth*300/480),(MainActivity.screenHeight*115/800));
			     lp1.setMargins((MainActivity.screenWidth*60/480), (MainActivity.screenHeight*450/800), 0, 0);
			     exit.setLayoutParams(lp1);
			     
			     RelativeLayout.LayoutParams lp2=new RelativeLayout.LayoutParams((MainActivity.screenWidth*300/480),(MainActivity.screenHeight*125/800));
			     lp2.setMargins((MainActivity.screenWidth*60/480), (MainActivity.screenHeight*550/800), 0, 0);
				 cancel.setLayoutParams(lp2);
				 
				 // The height comes from the screen width: 480/1.1 = 436 on a 480-wide screen.
				 RelativeLayout.LayoutParams lp3=new RelativeLayout.LayoutParams(screenWidth,(int)(MainActivity.screenWidth/1.1));
				 lp3.setMargins((MainActivity.screenWidth/50), 0, (MainActivity.screenWidth/50), 0);
				 appsbg.setLayoutParams(lp3);
				 
				 
				 
				 // Icons form a 2x2 grid, laid out only when online. Columns start at w/20 and
				 // w/20 + w/2, and rows at w/9 and w/9 + h/5. On 480x800 that is x 24 and 264, y
				 // 53 and 213.
				 if(connected)
				 {
				RelativeLayout.LayoutParams lp4=new RelativeLayout.LayoutParams((MainActivity.screenWidth/3),(MainActivity.screenHeight/5));
				lp4.setMargins((MainActivity.screenWidth/20), (MainActivity.screenWidth/9), 0, 0);
				app1.setLayoutParams(lp4);
				
				RelativeLayout.LayoutParams lp5=new RelativeLayout.LayoutParams((MainActivity.screenWidth/3),(MainActivity.screenHeight/5));
				lp5.setMargins((MainActivity.screenWidth/20)+(MainActivity.screenWidth/2), (MainActivity.screenWidth/9), 0, 0);
				app2.setLayoutParams(lp5);
				
				RelativeLayout.LayoutParams lp6=new RelativeLayout.LayoutParams((MainActivity.screenWidth/3),(MainActivity.screenHeight/5));
				lp6.setMargins((MainActivity.screenWidth/20), (MainActivity.screenWidth/9)+(MainActivity.screenHeight/5), 0, 0);
				app3.setLayoutParams(lp6);
				
				RelativeLayout.LayoutParams lp7=new RelativeLayout.LayoutParams((MainActivity.screenWidth/3),(MainActivity.screenHeight/5));
				lp7.setMargins((MainActivity.screenWidth/20)+(MainActivity.screenWidth/2), (MainActivity.screenWidth/9)+(MainActivity.screenHeight/5), 0, 0);
				app4.setLayoutParams(lp7);
				 }
				
				
				
				// Name labels sit at w/25 and w/25 + w/2 across (19 and 259 on a 480 width). They
				// are 15 px from the top for the first row and h/2.1 for the second (380 on an 800
				// height).
				RelativeLayout.LayoutParams lp8=new RelativeLayout.LayoutParams((MainActivity.screenWidth/3),(MainActivity.screenHeight/5));
				lp8.setMargins((MainActivity.screenWidth/25), (15), 0, 0);
				app1name.setLayoutParams(lp8);
				
				RelativeLayout.LayoutParams lp9=new RelativeLayout.LayoutParams((MainActivity.screenWidth/3),(MainActivity.screenHeight/5));
				lp9.setMargins((MainActivity.screenWidth/25)+(MainActivity.screenWidth/2),(15), 0, 0);
				app2name.setLayoutParams(lp9);
				
				RelativeLayout.LayoutParams lp10=new RelativeLayout.LayoutParams((MainActivity.screenWidth/3),(MainActivity.screenHeight/5));
				lp10.setMargins((MainActivity.screenWidth/25), (int)(MainActivity.screenHeight /2.1), 0, 0);
				app3name.setLayoutParams(lp10);
				
				RelativeLayout.LayoutParams lp11=new RelativeLayout.LayoutParams((MainActivity.screenWidth/3),(MainActivity.screenHeight/5));
				lp11.setMargins((MainActivity.screenWidth/25)+(MainActivity.screenWidth/2), (int)(MainActivity.screenHeight/2.1), 0, 0);
				app4name.setLayoutParams(lp11);
				
				// Icons and the pulse are set only with at least four apps, and all four icons
				// share one Animation object.
				if(apps!=null&&apps.size()>=4)
				{
				app1.setImageBitmap(apps.get(0).getImage());
				app2.setImageBitmap(apps.get(1).getImage());
				app3.setImageBitmap(apps.get(2).getImage());
				app4.setImageBitmap(apps.get(3).getImage());
				
				app1.startAnimation(pulseAnimation);
				app2.startAnimation(pulseAnimation);
				app3.startAnimation(pulseAnimation);
				app4.startAnimation(pulseAnimation);
				
				}
				// Click handlers for the icons are attached only when online and with at least
				// four apps.
				if(connected)
				{
					if(apps!=null&&apps.size()>=4)
					{
				app1.setOnClickListener(new OtherAppFirstListener(this));
				app2.setOnClickListener(new OtherAppSecondListener(this));
				app3.setOnClickListener(new OtherAppThirdListener(this));
				app4.setOnClickListener(new OtherAppFourthListener(this));
				
					}
				}
				
				
				cancel.setOnClickListener(new DialogDismissListener(this));
				exit.setOnClickListener(new DialogExitListener(this));
			
			}
			catch(Exception ex)
			{
			}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The screen is measured before anything else, because initViews, onBackPressed and
		// onActivityResult all scale or divide by these values.
		DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
		
		connectionChecker=new ConnectionChecker(this.getApplicationContext());
        connected=connectionChecker.isConnectingToInternet();
        //----------Load intl ad on connection--------------
        if(connected)
        {
		    // Order matters here. The ad unit must be set before loadAd, and startTimer shows the
		    // progress dialog and starts the ticks while the ad loads. This branch sets neither
		    // the layout nor the views.
		    interstitialAd=new InterstitialAd(this);
			interstitialAd.setAdUnitId(interstitialAdUnitId);
			loadInterstitialAd();
			startTimer();
			interstitialAd.setAdListener(new InterstitialCloseListener(this));
			
        }
        else
        {
        	setContentView(R.layout.activity_main);
        	initViews();
        }
        // Creates the app tracker early. The return value is not kept, because getTracker caches
        // it.
        getTracker(TrackerType.APP_TRACKER);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onStart() {
	    super.onStart();
	    
		// Start and stop are reported to Google Analytics in pairs that match the activity's
		// visible lifetime.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
	    super.onStop();
	    
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	public void startTimer()
    {
    	// The dialog is not cancelable, so back cannot close it while the timer runs.
    	progressDialog=	ProgressDialog.show(this, null, "please wait...", false, false);
    	
    	 // The task runs on the Timer's own background thread, not on the main thread.
    	 timer = new Timer();
         
         initializeTimerTask();
         
         // Schedule the timer to fire every 500 ms after a 10 ms delay
         timer.schedule(timerTask, 10, 500);
         
    }
}
