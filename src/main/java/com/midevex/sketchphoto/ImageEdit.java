/*
 * Builds the editing screen around AppState.sourceBitmap. onCreate shows the bitmap, makes sure
 * the sketchphoto folder exists, loads fifteen asset fonts behind a list dialog and starts
 * SketchEffectTask. It also wires a three-button toolbar, a hidden frame strip, a draggable
 * TextView and the colour buttons to listener classes. Every listener and adapter is built with
 * this activity, so its fields (views, typefaces, intermediate bitmaps, selectedMode,
 * selectedColor) are the state they all share. fastblur, doGreyscale, doInvert and ColorDodgeBlend
 * are pixel operations that return a separate bitmap and do not write into the bitmaps they are
 * given.
 */
package com.midevex.sketchphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midevex.sketchphotouqkualqqtx.R;

import java.io.File;
import java.nio.IntBuffer;

/**
 * Turns AppState.sourceBitmap into a pencil-sketch style image, with frame choices, a draggable
 * text overlay, fonts, frames and saving to the sketchphoto folder.
 */
public class ImageEdit extends Activity {

	/**
	 * Screen size in pixels, written in onCreate and used to size the bottom toolbar. Because the
	 * fields are static, the most recently created instance decides their values.
	 */
	public static int screenHeight, screenWidth;
	public int selectedMode;
	/**
	 * textSize 30 is the only size applied to the overlay here. defaultTextSize and selectedColor
	 * are kept for the listeners that receive the activity.
	 */
	int textSize = 30, defaultTextSize = 20, selectedColor;
	int dragOffsetX,dragOffsetY;
	ImageView colourButton, blackButton, fontIcon, nameIcon, sizeIcon,
	colorIcon, previewImage, frameButton, textButton, saveButton;
	
	TextView textOverlay, labelView;
	final Context context = this;
	 String overlayText = "SketchWorks";

	Bitmap invertedBitmap, greyscaleBitmap, blurredBitmap, sketchBitmap;
	File sketchFolder, cachedFile;
	Gallery frameGallery;
	LinearLayout toolbarContainer, iconRow, nameIconLayout, sizeIconLayout,
	colorIconLayout, fontIconLayout, textButtonLayout, frameButtonLayout,
	saveButtonLayout;
	/**
	 * Built once by prepareAlertDialog, with fontListView as its body.
	 */
	AlertDialog fontDialog;
	ListView fontListView;
	private String[] fontStyleLabels;
	Typeface influenceFont, marcelleScriptFont, zombieTreatsFont, oldBookshopFont, 
	kingthingsFont, breakableFont, teenageDreamsFont, yedraFont, feathergraphyFont, 
	withTheWavesFont, fortssFont, myAngleFont, pinstripeFont, headCaseFont, palModFont;
	RelativeLayout topLayout, bottomLayout, rootLayout;
	FrameLayout frameContainer;
	float[] matrixValues = null;
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	/**
	 * Name of the private SharedPreferences file opened in onCreate.
	 */
	private static final String PREFERENCES_NAME="com.midevex";
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
	/**
	 * Fifteen drawable ids in a fixed order: eight sketch images followed by seven painting
	 * boards.
	 */
	Integer[] sketchResourceIds = {
			R.drawable.sketch1,
			R.drawable.sketch2,
			R.drawable.sketch3,
			R.drawable.sketch4,
			R.drawable.sketch5,
			R.drawable.sketch6,
			R.drawable.sketch7,
			R.drawable.sketch8,
			R.drawable.paintingboard3,
			R.drawable.paintingboard5,
			R.drawable.paintingboard7,
			R.drawable.paintingboard8,
			R.drawable.paintingboard10,
			R.drawable.paintingboard11,
			R.drawable.paintingboard12
	};



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		ImageEdit.screenWidth = dm.widthPixels;
		ImageEdit.screenHeight = dm.heightPixels;
		frameContainer = (FrameLayout) findViewById(R.id.framee);
		topLayout = (RelativeLayout) findViewById(R.id.rel11);
		bottomLayout = (RelativeLayout) findViewById(R.id.sverel);
		toolbarContainer = (LinearLayout) findViewById(R.id.below);
		rootLayout = (RelativeLayout) findViewById(R.id.relative);
		previewImage = (ImageView) findViewById(R.id.imageView1);
		blackButton = (ImageView) findViewById(R.id.black);
		colourButton = (ImageView) findViewById(R.id.colour);
		frameGallery = (Gallery) findViewById(R.id.galery);
		// The frame strip starts invisible, but its adapter and item listener are still attached
		// further down.
		frameGallery.setVisibility(Gallery.INVISIBLE);
		previewImage.setImageBitmap(AppState.sourceBitmap);
		//creating the sketchphoto folder
		sketchFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/sketchphoto");
		// mkdir creates only this one folder, so it relies on the external storage root already
		// existing.
		if(!sketchFolder.exists())
		{
			sketchFolder.mkdir();
		}

		
		// Each call reads a font file from assets/fonts. The names must match the asset files
		// exactly, including spaces, case and the .ttf or .otf extension.
		headCaseFont = Typeface.createFromAsset(getAssets(), "fonts/Head Case.ttf");
		influenceFont = Typeface.createFromAsset(getAssets(), "fonts/influence.ttf");
		pinstripeFont = Typeface.createFromAsset(getAssets(), "fonts/Pinstripe-Bitmap.ttf");
		fortssFont = Typeface.createFromAsset(getAssets(), "fonts/FORTSSH_.ttf");
		myAngleFont = Typeface.createFromAsset(getAssets(), "fonts/My Angle.ttf");
		withTheWavesFont = Typeface.createFromAsset(getAssets(), "fonts/WithTheWaves.ttf");
		oldBookshopFont = Typeface.createFromAsset(getAssets(), "fonts/Old Bookshop HK.ttf");
		palModFont = Typeface.createFromAsset(getAssets(), "fonts/PalMod.ttf");
		teenageDreamsFont = Typeface.createFromAsset(getAssets(), "fonts/Teenage Dreams.otf");
		yedraFont = Typeface.createFromAsset(getAssets(), "fonts/Yedra Purpurea.ttf");
		breakableFont = Typeface.createFromAsset(getAssets(), "fonts/Breakable.otf");
		feathergraphyFont = Typeface.createFromAsset(getAssets(), "fonts/Feathergraphy2.ttf");
		marcelleScriptFont = Typeface.createFromAsset(getAssets(), "fonts/marcelle_script.ttf");
		zombieTreatsFont = Typeface.createFromAsset(getAssets(), "fonts/ZombieTreats.ttf");
		kingthingsFont = Typeface.createFromAsset(getAssets(), "fonts/Kingthings Inkydinky.ttf");
		fontListView = new ListView(this);

		// Fifteen identical labels, the same count as the Typeface fields loaded above. The
		// adapter therefore gets one row per entry.
		fontStyleLabels = new String[] {"Select a font style","Select a font style","Select a font style","Select a font style","Select a font style",
				"Select a font style",	"Select a font style",	"Select a font style",	"Select a font style",	"Select a font style",
				"Select a font style",	"Select a font style",	"Select a font style",	"Select a font style",	"Select a font style"};
		fontListView.setAdapter(new FontListAdapter(this, fontStyleLabels));	
		// Must run after fontListView exists, because the builder embeds that same ListView as the
		// dialog body. Setting the background colour and item listener afterwards still works,
		// since they apply to that same view.
		prepareAlertDialog();
		fontListView.setBackgroundColor(Color.BLACK);
		fontListView
		.setOnItemClickListener(new FontItemClickListener(this));
		

		// selectedMode is set before SketchEffectTask is started with this activity, so it already
		// holds 1 whenever the task reads it.
		selectedMode=1;
		new SketchEffectTask(this).execute();
		// The application context is passed as well as the activity.
		frameGallery.setAdapter(new SketchGalleryAdapter(this,getApplicationContext()));

		preferences=getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	    preferencesEditor=preferences.edit();
		textOverlay = new TextView(this);
		// textSize is in scaled pixels, the unit TextView.setTextSize uses by default.
		textOverlay.setTextSize(textSize);
		
		RelativeLayout.LayoutParams overlayLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		overlayLayoutParams.leftMargin=200;
		overlayLayoutParams.topMargin=200;
		overlayLayoutParams.bottomMargin=-250;
		overlayLayoutParams.rightMargin=-250;
		
		textOverlay.setLayoutParams(overlayLayoutParams);
		// Added straight to rootLayout, so the text sits above the preview. DragTouchListener gets
		// the activity, which holds textOverlay.
		rootLayout.addView(textOverlay);
		textOverlay.setOnTouchListener(new DragTouchListener(this));
		

		ViewGroup.LayoutParams toolbarContainerLayoutParams = toolbarContainer
				.getLayoutParams();
		// The toolbar is sized from the screen with integer division. On a 1080 x 1920 screen it
		// becomes 1080 x 192.
		toolbarContainerLayoutParams.width = ImageEdit.screenWidth;
		toolbarContainerLayoutParams.height = ImageEdit.screenHeight / 10;

		LinearLayout buttonRow = new LinearLayout(this);
		buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		buttonRow.setLayoutParams(new LinearLayout.LayoutParams(
				ImageEdit.screenWidth, ImageEdit.screenHeight / 10));

		textButtonLayout = new LinearLayout(this);

		// Each of the three button cells is a third of the width by a tenth of the height, for
		// example 360 x 192 on a 1080 x 1920 screen. Together the three fill the toolbar row.
		LinearLayout.LayoutParams textButtonLayoutParams = new LinearLayout.LayoutParams(
				ImageEdit.screenWidth / 3, ImageEdit.screenHeight / 10);
		textButtonLayoutParams.setMargins(0, 0, 0, 0);

		textButtonLayout.setLayoutParams(textButtonLayoutParams);
		textButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
		textButton = new ImageView(this);
		RelativeLayout.LayoutParams textButtonLayoutParams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textButtonLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		textButton.setLayoutParams(textButtonLayoutParams2);
		textButton.setImageResource(R.drawable.textxml);
		textButton
		.setOnClickListener(new TextOptionsClickListener(this));
		textButtonLayout.addView(textButton);

		frameButtonLayout = new LinearLayout(this);

		LinearLayout.LayoutParams frameButtonLayoutParams = new LinearLayout.LayoutParams(
				ImageEdit.screenWidth / 3, ImageEdit.screenHeight / 10);
		frameButtonLayoutParams.setMargins(0, 0, 0, 0);

		frameButtonLayout.setLayoutParams(frameButtonLayoutParams);
		frameButtonLayout.setOrientation(LinearLayout.VERTICAL);
		frameButton = new ImageView(this);
		RelativeLayout.LayoutParams frameButtonLayoutParams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		frameButtonLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		frameButton.setLayoutParams(frameButtonLayoutParams2);
		frameButton.setImageResource(R.drawable.framexml);
		frameButton
		.setOnClickListener(new ShowToolsListener(this));
		frameButtonLayout.addView(frameButton);

		saveButtonLayout = new LinearLayout(this);

		LinearLayout.LayoutParams saveButtonLayoutParams = new LinearLayout.LayoutParams(
				ImageEdit.screenWidth / 3, ImageEdit.screenHeight / 10);
		saveButtonLayoutParams.setMargins(0, 0, 0, 0);

		saveButtonLayout.setLayoutParams(saveButtonLayoutParams);
		saveButtonLayout.setOrientation(LinearLayout.VERTICAL);
		saveButton = new ImageView(this);
		RelativeLayout.LayoutParams saveButtonLayoutParams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		saveButtonLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		saveButton.setLayoutParams(saveButtonLayoutParams2);
		saveButton.setImageResource(R.drawable.savexml);
		saveButton.setOnClickListener(new SaveImageListener(this));
		saveButtonLayout.addView(saveButton);

		// The order of addView fixes the on-screen order from left to right: frame, text, save.
		buttonRow.addView(frameButtonLayout);
		buttonRow.addView(textButtonLayout);
		buttonRow.addView(saveButtonLayout);

		toolbarContainer.addView(buttonRow);

		
		frameGallery
		.setOnItemClickListener(new FrameSelectListener(this));
		blackButton.setOnClickListener(new ApplyEffectListener(this));
		colourButton.setOnClickListener(new SketchStartListener(this));
	}

	// asks the media scanner to index the given file
	void scanMediaFile(File file) {
		// Broadcasting this action with a file Uri lets the media store pick up a newly written
		// image, so other gallery apps can list it.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(file));
		sendBroadcast(intent);
	}

	void showColorPickerDialog() {
		// The current selectedColor and a ColorSelectListener bound to this activity are handed to
		// the dialog.
		new ColorPickerDialog(this, selectedColor, new ColorSelectListener(this)).show();
	}

	/**
	 * Returns a blurred copy and leaves sentBitmap unchanged. Above API 16 the RenderScript
	 * intrinsic blur does the work. Otherwise a stack blur in plain Java runs a horizontal pass
	 * into per-channel arrays, then a vertical pass back into pix. Only the Java path checks
	 * radius, returning null below 1.
	 */
	public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius)
			 {
		Bitmap newBitmap;
		if(Build.VERSION.SDK_INT > 16) {
			
			// A mutable copy with the same config, so output.copyTo has a writable bitmap of
			// matching size to fill.
			newBitmap = sentBitmap.copy(sentBitmap.getConfig(), true);

			RenderScript rs = RenderScript.create(context);

			// U8_4 below describes four 8-bit channels per pixel, which matches an ARGB_8888
			// bitmap like the one this allocation is built from.
			Allocation input = Allocation.createFromBitmap(rs, sentBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
			Allocation output = Allocation.createTyped(rs, input.getType());

			ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
			// ScriptIntrinsicBlur accepts radii above 0 and up to 25, and setRadius throws outside
			// that range.
			script.setRadius(radius);
			script.setInput(input);
			script.forEach(output);
			output.copyTo(newBitmap);
			// Releases the context with the allocations and the script made on it.
			rs.destroy();
		}
		else
		{
			newBitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
			
			if (radius < 1) {
				return (null);
			}

			int w = newBitmap.getWidth();
			int h = newBitmap.getHeight();

			int sumRed, sumGreen, sumBlue;
			int  subtractRed , subtractGreen , subtractBlue ,
			addBlue,addRed, addGreen;

			// pix holds every pixel as an ARGB int in row-major order, so it costs w*h ints
			// alongside three more channel arrays of that size.
			int[] pix = new int[w * h];
			Log.e("pix", w + " " + h + " " + pix.length);
			newBitmap.getPixels(pix, 0, w, 0, 0, w, h);

			int lastWidth = w - 1;
			int lastHeight = h - 1;
			int pixelsLength = w * h;

			// divisor is the window width. With radius 2 it is 5, covering two pixels on each side
			// of the centre.
			int divisor = radius + radius + 1;
			 int currentPixel;
			int currentPixelX;

			int[] resultRed = new int[pixelsLength];
			int[] resultGreen = new int[pixelsLength];
			int[] resultBlue = new int[pixelsLength];
			int[] pixelWidthIndex = new int[Math.max(w, h)];
			// radiusSquare is the sum of the triangular weights. With radius 2: (5+1)>>1 = 3, then
			// 3*3 = 9, and the weights 1, 2, 3, 2, 1 also add up to 9.
			int radiusSquare = (divisor + 1) >> 1;
			radiusSquare *= radiusSquare;

			// lookup table dividing a weighted channel sum back to a channel value
			int[] divideTable = new int[256 * radiusSquare];
			for (int j = 0; j < 256 * radiusSquare; j++) {
				divideTable[j] = j / radiusSquare;
			}

           // Ring buffer of the divisor pixels currently in the window, one red, green and blue
           // triple per slot.
           int[][] pixelStack = new int[divisor][3];

			// radius+1 is the centre weight. The weight at offset k is radius+1-|k|, which falls
			// to 1 at the window edges.
			int widthIndex = radius + 1;

			int stackPointer;
			int rowOffset = 0;
			int currentPixelOffset = 0;
			for (int vertical = 0; vertical < h; vertical++) {

			    addRed = 0;
			    addGreen = 0;
			    addBlue = 0;

			    subtractRed  = 0;
			    subtractGreen  = 0;
				subtractBlue  = 0;

				sumRed = 0;
			    sumGreen = 0;
				sumBlue = 0;

			    // Fills the window for the first pixel of the row. Offsets are clamped to columns
			    // 0..lastWidth, so with radius 2 the leftmost pixel fills three slots (offsets -2,
			    // -1, 0) and edges repeat rather than reading outside the row.
			    for (int loopOffset = -radius; loopOffset <= radius; loopOffset++) {
							currentPixel = pix[currentPixelOffset
							        + Math.min(lastWidth, Math.max(loopOffset, 0))];

			         pixelStack[loopOffset + radius][0] = (currentPixel & 0xff0000) >> 16;
			         pixelStack[loopOffset + radius][1] = (currentPixel & 0x00ff00) >> 8;
				     pixelStack[loopOffset + radius][2] = currentPixel & 0x0000ff;


					sumRed += pixelStack[loopOffset + radius][0] * (widthIndex - Math.abs(loopOffset));
					sumGreen += pixelStack[loopOffset + radius][1] * (widthIndex - Math.abs(loopOffset));
					sumBlue += pixelStack[loopOffset + radius][2] * (widthIndex - Math.abs(loopOffset));



			        // The add totals hold the right half (offsets above 0), whose weights rise as
			        // the window moves forward. The subtract totals hold the centre and left half,
			        // whose weights fall.
			        if (loopOffset > 0) {
			        	  addRed += pixelStack[loopOffset + radius][0];
						  addGreen += pixelStack[loopOffset + radius][1];
						  addBlue += pixelStack[loopOffset + radius][2];
			        } else {
					subtractRed += pixelStack[loopOffset + radius][0];
					subtractGreen += pixelStack[loopOffset + radius][1];
					subtractBlue += pixelStack[loopOffset + radius][2];
			        }
			    }


				// Slot radius holds the centre pixel after priming.
				stackPointer = radius;


				for (int horizontal = 0; horizontal < w; horizontal++) {

					resultRed[currentPixelOffset] = divideTable[sumRed];
					resultGreen[currentPixelOffset] = (divideTable[sumGreen]);
					resultBlue[currentPixelOffset] = (divideTable[sumBlue]);

					// Slides the window one column. Remove the falling half from sum, drop the
					// oldest pixel from that half, load the next incoming pixel into the freed
					// slot and add it to the rising half, add the rising half to sum, then advance
					// the pointer and move the new centre pixel from the rising to the falling
					// half.
					sumRed = sumRed- subtractRed;
			        sumGreen = sumGreen - subtractGreen;
			        sumBlue = sumBlue - subtractBlue;


					subtractRed = subtractRed - pixelStack[((stackPointer - radius) + divisor) % divisor][0];
					subtractGreen = subtractGreen - pixelStack[((stackPointer - radius) + divisor) % divisor][1];
					subtractBlue = subtractBlue - pixelStack[((stackPointer - radius) + divisor) % divisor][2];

			        if (vertical == 0) {
			        	// The incoming column index, clamped to lastWidth, is the same for every
			        	// row, so it is computed on row 0 only and reused by the later rows.
			        	pixelWidthIndex[horizontal] = Math.min(horizontal + radius + 1, lastWidth);
			        }

			        currentPixel = pix[pixelWidthIndex[horizontal] + rowOffset];

			         pixelStack[(stackPointer - radius + divisor) % divisor][0] = (currentPixel & 0xff0000) >> 16;
				     pixelStack[(stackPointer - radius + divisor) % divisor][1] = (currentPixel & 0x00ff00) >> 8;
				     pixelStack[(stackPointer - radius + divisor) % divisor][2] = currentPixel & 0x0000ff;



					addRed = addRed + pixelStack[(stackPointer - radius + divisor) % divisor][0];
					addGreen = addGreen + pixelStack[(stackPointer - radius + divisor) % divisor][1];
					addBlue = addBlue + pixelStack[(stackPointer - radius + divisor) % divisor][2];



					sumRed = sumRed + addRed;
			        sumGreen = sumGreen + addGreen;
			        sumBlue = sumBlue + addBlue;


					 stackPointer = (stackPointer + 1) % divisor;

			        subtractRed = subtractRed + pixelStack[stackPointer][0];
			        subtractGreen = subtractGreen + pixelStack[stackPointer][1];
			        subtractBlue = subtractBlue + pixelStack[(stackPointer) % divisor][2];


			        addRed = addRed - pixelStack[stackPointer][0];
			        addGreen = addGreen - pixelStack[stackPointer][1];
			        addBlue = addBlue - pixelStack[(stackPointer) % divisor][2];


					// Runs on across rows in row-major order, so at each row start it equals
					// rowOffset, which the priming read at 441 depends on.
					currentPixelOffset++;
			    }
			    rowOffset += w;

			}
			// The vertical pass reads the horizontally blurred channel arrays column by column and
			// writes the final colour back into pix.
			for (int horizontal = 0; horizontal < w; horizontal++) {

			    addRed = 0;
			    addGreen = 0;
			    addBlue = 0;

			    subtractRed  = 0;
			    subtractGreen  = 0;
			    subtractBlue  = 0;

			    sumRed = 0;
			    sumGreen = 0;
			    sumBlue = 0;

			    // Starts radius rows above the top, and max(0, ...) clamps those reads to row 0.
			    // It stops advancing at the last row, so for a 2-row image with radius 2 the rows
			    // read are 0, 0, 0, 1, 1.
			    int heightIndex = -radius * w;
			    for (int loopOffset = -radius; loopOffset <= radius; loopOffset++) {
			        int pixIndex = Math.max(0, heightIndex) + horizontal;

			        pixelStack[loopOffset + radius][0] = resultRed[pixIndex];
			        pixelStack[loopOffset + radius][1] = resultGreen[pixIndex];
			        pixelStack[loopOffset + radius][2] = resultBlue[pixIndex];


			        sumRed = sumRed + resultRed[pixIndex] * (widthIndex - Math.abs(loopOffset));
			        sumGreen = sumGreen + resultGreen[pixIndex] * (widthIndex - Math.abs(loopOffset));
			        sumBlue = sumBlue + resultBlue[pixIndex] * (widthIndex - Math.abs(loopOffset));


			        if (loopOffset > 0) {
			        	addRed = addRed + pixelStack[loopOffset + radius][0];
				        addGreen = addGreen + pixelStack[loopOffset + radius][1];
				        addBlue = addBlue + pixelStack[loopOffset + radius][2];
			        } else {

			        	subtractRed += pixelStack[loopOffset + radius][0];
			        	subtractGreen += pixelStack[loopOffset + radius][1];
			        	subtractBlue += pixelStack[loopOffset + radius][2];
			        }

			        if (loopOffset < lastHeight) {
			        	heightIndex += w;
			        }
			    }
			    stackPointer = radius;
			    currentPixelX = horizontal;
			    for (int vertical = 0; vertical < h; vertical++) {

			    	// Keeps each pixel's original alpha byte and replaces only the three colour
			    	// bytes with the averaged values.
			    	pix[currentPixelX] = (0xff000000 & pix[currentPixelX]) | 
			    			(divideTable[sumRed] << 16) | (divideTable[sumGreen] << 8) | divideTable[sumBlue];

			        sumRed = sumRed - subtractRed;
			        sumGreen = sumGreen - subtractGreen;
			        sumBlue = sumBlue - subtractBlue;


			        subtractRed = subtractRed - pixelStack[((stackPointer - radius) + divisor) % divisor][0];
			        subtractGreen = subtractGreen - pixelStack[((stackPointer - radius) + divisor) % divisor][1];
			        subtractBlue = subtractBlue - pixelStack[((stackPointer - radius) + divisor) % divisor][2];

			        if (horizontal == 0) {
			        	// Now the array holds the row start (row*w) of the incoming row, clamped
			        	// to lastHeight. It is computed for column 0 and reused for every other
			        	// column.
			        	pixelWidthIndex[vertical] = Math.min(vertical + widthIndex, lastHeight) * w;
			        }
			        currentPixel = horizontal + pixelWidthIndex[vertical];

			        pixelStack[(stackPointer - radius + divisor) % divisor][0] = resultRed[currentPixel];
			        pixelStack[(stackPointer - radius + divisor) % divisor][1] = resultGreen[currentPixel];
			        pixelStack[(stackPointer - radius + divisor) % divisor][2] = resultBlue[currentPixel];

			        addRed = addRed + pixelStack[(stackPointer - radius + divisor) % divisor][0];
			        addGreen = addGreen + pixelStack[(stackPointer - radius + divisor) % divisor][1];
			        addBlue = addBlue + pixelStack[(stackPointer - radius + divisor) % divisor][2];

			        sumRed = sumRed + addRed;
			        sumGreen = sumGreen + addGreen;
			        sumBlue = sumBlue + addBlue;


			        stackPointer = (stackPointer + 1) % divisor;

			        subtractRed = subtractRed + pixelStack[stackPointer][0];
			        subtractGreen = subtractGreen + pixelStack[stackPointer][1];
			        subtractBlue = subtractBlue + pixelStack[stackPointer][2];

			        addRed = addRed - pixelStack[stackPointer][0];
			        addGreen = addGreen - pixelStack[stackPointer][1];
			        addBlue = addBlue - pixelStack[stackPointer][2];

			        // Moves down one row in the same column.
			        currentPixelX += w;
				}
			}

			// Both passes worked on the arrays, so the result reaches the bitmap only through this
			// setPixels.
			newBitmap.setPixels(pix, 0, w, 0, 0, w, h);
			return newBitmap;
		}

		return newBitmap;
	}
	
	/**
	 * Returns a new bitmap of the same size and config where red, green and blue all become 0.299R
	 * + 0.587G + 0.114B, truncated to an int, with alpha kept. For example, pure red (255, 0, 0)
	 * becomes 76 in each channel. It works one getPixel and setPixel at a time, column by column.
	 */
	public static Bitmap doGreyscale(Bitmap src)
	{
	    // constant factors
	    final double GS_RED = 0.299;
	    final double GS_GREEN = 0.587;
	    final double GS_BLUE = 0.114;
	    
	    Bitmap bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
	    
	    int width = src.getWidth();
	    int height = src.getHeight();
	    
	    // pixel information
	    int A, R, G, B;
	    int pixel;

	    // scan through every pixel
	    for(int x = 0; x < width; ++x) {
	        for(int y = 0; y < height; ++y) {
	            // get a pixel
	            pixel = src.getPixel(x, y);
	            // get its rgba
	            A = Color.alpha(pixel);
	            R = Color.red(pixel);
	            G = Color.green(pixel);
	            B = Color.blue(pixel);

	            // use ntsc conversion formula
	            R = G = B = (int)(GS_RED * R + GS_GREEN * G + GS_BLUE * B); 
	            
	            // set new pixel color to output bitmap
	            bmOut.setPixel(x, y, Color.argb(A, R, G, B));
	        }
	    }
	    
	    return bmOut;
	}
	
	/**
	 * Returns a new bitmap with each colour channel replaced by 255 minus its value and alpha
	 * kept. For example, (200, 30, 0) becomes (55, 225, 255).
	 */
	public static Bitmap doInvert(Bitmap src) {
        // create new bitmap with the same settings as source bitmap
        Bitmap bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        // color information
        int A, R, G, B;
        int pixel;

        int height = src.getHeight();
        int width = src.getWidth();
        // scan through every pixel
        for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                        // get one pixel
                        pixel = src.getPixel(x, y);
                        // saving alpha channel
                        A = Color.alpha(pixel);
                        // inverting byte for each R/G/B channel
                        R = 255 - Color.red(pixel);
                        G = 255 - Color.green(pixel);
                        B = 255 - Color.blue(pixel);
                        // set newly-inverted pixel
                        bmOut.setPixel(x, y, Color.argb(A, R, G, B));
                }
        }
		return bmOut;

}
	
	
	@Override
	public void onBackPressed() {
		interstitialAd=null;
		super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Only creates fontDialog and does not show it. It needs fontListView to be built already,
	 * because the builder embeds that view.
	 */
	public void prepareAlertDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Font Styles");				
		builder.setView(fontListView);
		fontDialog = builder.create();
	}
	
	  /**
	   * Returns a new mutable ARGB_8888 copy of source, with each pixel dodged by the matching
	   * pixel of layer, and leaves both inputs unchanged. The loop reads one layer pixel for every
	   * output pixel, so layer must have at least as many pixels as source. Output alpha is always
	   * 255, and the temporary layer copy is recycled before returning.
	   */
	  public Bitmap ColorDodgeBlend(Bitmap source, Bitmap layer) {
          Bitmap base = source.copy(Bitmap.Config.ARGB_8888, true);
          Bitmap blend = layer.copy(Bitmap.Config.ARGB_8888, false);

          IntBuffer buffBase = IntBuffer.allocate(base.getWidth() * base.getHeight());
          base.copyPixelsToBuffer(buffBase);
          // copyPixelsToBuffer leaves the position at the end, so rewind is needed before the get
          // calls can read from the start.
          buffBase.rewind();

          IntBuffer buffBlend = IntBuffer.allocate(blend.getWidth() * blend.getHeight());
          blend.copyPixelsToBuffer(buffBlend);
          buffBlend.rewind();

          IntBuffer buffOut = IntBuffer.allocate(base.getWidth() * base.getHeight());
          buffOut.rewind();

          // The loop ends when buffOut, sized to the source, is full, so a larger layer has its
          // extra pixels ignored.
          while (buffOut.position() < buffOut.limit()) {

                  int filterInt = buffBlend.get();
                  int srcInt = buffBase.get();

                  int redValueFilter = Color.red(filterInt);
                  int greenValueFilter = Color.green(filterInt);
                  int blueValueFilter = Color.blue(filterInt);

                  int redValueSrc = Color.red(srcInt);
                  int greenValueSrc = Color.green(srcInt);
                  int blueValueSrc = Color.blue(srcInt);

                  // The layer component is passed as in, and the source component as blend, the
                  // value that sets the divisor.
                  int redValueFinal = dodgeChannel(redValueFilter, redValueSrc);
                  int greenValueFinal = dodgeChannel(greenValueFilter, greenValueSrc);
                  int blueValueFinal = dodgeChannel(blueValueFilter, blueValueSrc);

                  int pixel = Color.argb(255, redValueFinal, greenValueFinal, blueValueFinal);

                  buffOut.put(pixel);
          }

          buffOut.rewind();

          base.copyPixelsFromBuffer(buffOut);
          blend.recycle();

          return base;
  }

/**
 * Computes in*256 / (255 - blend), capped at 255. For example, in 50 and blend 55 gives 12800 /
 * 200 = 64, while in 100 and blend 155 gives 256, which is capped to 255.
 */
private static int dodgeChannel(int in, int blend)
{
     long out = in;
     out = out << 8;
     // blend 255 returns 255 directly, which also avoids dividing by zero.
     float result = blend == 255 ? blend : Math.min(255.0F, out / (255.0F - blend));
     return (int) result;
}

	
	
}
