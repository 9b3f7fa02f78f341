/*
 * Shows the JPEG files found in the sketchphoto folder on external storage. onCreate lists them
 * through JpgFilter, stores them in imageFiles in reverse listing order and previews the first
 * one. It then passes this activity to a GalleryAdapter and to click listeners for the strip, the
 * previous and next arrows and the wallpaper control. Because each helper receives the activity
 * itself, its fields (imageFiles, selectedIndex, the preview views) are the state they share.
 * onResume swaps in a fresh banner ad each time the screen returns.
 */
package com.midevex.sketchphoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.midevex.sketchphotouqkualqqtx.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.InputStream;

public class GalleryView extends Activity {

	ImageView previewImage, prevButton, nextButton;
	int selectedIndex;
	int screenWidth, screenHeight;
	/**
	 * Static, so these bitmaps can be reached through the class itself, without holding a
	 * reference to an activity instance.
	 */
	public static Bitmap wallpaperBitmap, selectedBitmap;
	File	imageFiles []; 
	InputStream imageStream;
	private File galleryDir;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
			try{
	
			super.onCreate(savedInstanceState);
			setContentView(R.layout.gallery);
	
			previewImage = (ImageView)findViewById(R.id.image1);
			prevButton = (ImageView)findViewById(R.id.img1);
			nextButton = (ImageView)findViewById(R.id.img2);
	
			DisplayMetrics dm = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
		
			String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/sketchphoto";

			galleryDir = new File(path);
			
            if (!galleryDir.exists()) {//check directory exists or not
                Toast.makeText(getBaseContext(),
                        "There is no images.", Toast.LENGTH_LONG).show();
            }
            else{
                imageFiles = galleryDir.listFiles(new JpgFilter(this));
                // Copies the filtered listing into a new array in reverse order, so index 0 holds
                // the entry listFiles returned last. For example, a listing of a, b, c becomes c,
                // b, a.
                File[] imageFilesTemp = imageFiles;
                imageFiles = new File[imageFilesTemp.length];
                int tempIndex = 0;
                // newest files first
                for (int i = imageFilesTemp.length - 1; i >= 0; i--) {
                    imageFiles[tempIndex] = imageFilesTemp[i];
                    tempIndex++;
                }
                // The preview is set only when at least one JPEG matched, so an empty folder
                // leaves the preview as the layout defines it.
                if (imageFiles.length > 0) {
                    previewImage.setImageURI(Uri.fromFile(imageFiles[0]));
                }
            }
           
            //Set Adaptor to Gallery
            Gallery gallery = (Gallery) findViewById(R.id.gallery1);
            gallery.setAdapter(new GalleryAdapter(this, GalleryView.this));

            // Set Item Listener to Gallery
            gallery.setOnItemClickListener(new GalleryItemClickListener(this));
			}
			catch(Exception e){}
			
			prevButton.setOnClickListener(new PrevButtonListener(this));
			
			nextButton.setOnClickListener(new NextButtonListener(this));
			
			findViewById(R.id.wallpaper).setOnClickListener(new WallpaperClickListener(this));
	}
	
	@Override
	protected void onResume() {
		try{
			AdView adView = new AdView(this);
		   adView.setAdSize(AdSize.BANNER);
		   adView.setAdUnitId(MainActivity.bannerAdUnitId);
		   FrameLayout layout = (FrameLayout)findViewById(R.id.banner);
		   // Clears the container first, so each resume leaves one banner instead of adding
		   // another AdView every time the activity returns.
		   layout.removeAllViews();
		   layout.addView(adView);
		   AdRequest adRequest = new AdRequest.Builder().build();
		   adView.loadAd(adRequest);
		}catch(Exception e){}
		super.onResume();
	}

}
