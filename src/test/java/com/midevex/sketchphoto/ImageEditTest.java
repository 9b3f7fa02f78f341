/*
 * Exercises the editor on a fixed 60 by 60 source: pencil and colour effects, the frame strip with
 * picture panning, and saving. setUp places the source in the shared static before each editor
 * starts and makes effect tasks run inline, so openEditor only needs to drain the main looper to
 * see the finished preview.
 */
package com.midevex.sketchphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.midevex.sketchphotouqkualqqtx.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageEditTest {

	private final int sdk = Build.VERSION.SDK_INT;

	@Before
	public void setUp() {
		// The effect tasks run on the test's thread; their results are posted to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// A light ground with a dark stroke at x 10-13 and a red one at x 40-43.
		Bitmap source = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		// Pale grey ground with a dark grey stroke at x 10 to 13 and a red stroke at x 40 to 43,
		// each running the full height.
		source.eraseColor(Color.rgb(220, 220, 220));
		for (int y = 0; y < 60; y++) {
			for (int x = 0; x < 4; x++) {
				source.setPixel(10 + x, y, Color.rgb(40, 40, 40));
				source.setPixel(40 + x, y, Color.rgb(200, 30, 30));
			}
		}
		// The editor reads its picture from this static at start, so it must be set before
		// openEditor.
		AppState.sourceBitmap = source;
	}

	@After
	public void tearDown() {
		// SDK_INT is a static that one test lowers, so it is put back for the tests after it.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
	}

	static ImageEdit openEditor() {
		ImageEdit editor = Robolectric.buildActivity(ImageEdit.class).setup().get();
		// Delivers the effect result posted to the main looper, so the preview already holds the
		// processed bitmap.
		shadowOf(Looper.getMainLooper()).idle();
		return editor;
	}

	private static Bitmap preview(ImageEdit editor) {
		return ((BitmapDrawable) editor.previewImage.getDrawable()).getBitmap();
	}

	/**
	 * A pixel counts as grey when all three channels are equal.
	 */
	private static void assertGrey(int pixel) {
		assertEquals(Color.red(pixel), Color.green(pixel));
		assertEquals(Color.red(pixel), Color.blue(pixel));
	}

	@Test
	public void sketchEffectsSwitchBetweenPencilAndColour() {
		// The app's own blur; RenderScript does nothing under the host.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 16);
		ImageEdit editor = openEditor();
		Bitmap pencil = preview(editor);
		// Sampled at x 25 for the ground, x 11 for the dark stroke and x 41 for the red stroke,
		// all on row 30.
		int ground = pencil.getPixel(25, 30), stroke = pencil.getPixel(11, 30), red = pencil.getPixel(41, 30);
		assertTrue(Color.red(ground) > 240);
		assertTrue(Color.red(stroke) < 100);
		assertGrey(ground);
		assertGrey(stroke);
		// The pencil effect turns even the red stroke grey.
		assertGrey(red);

		editor.colourButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		red = preview(editor).getPixel(41, 30);
		assertTrue(Color.red(red) > 200);
		// In colour mode red must beat green by more than 100, so the hue survives rather than
		// only the brightness.
		assertTrue(Color.red(red) - Color.green(red) > 100);
		assertTrue(Color.red(preview(editor).getPixel(25, 30)) > 240);

		editor.blackButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertGrey(preview(editor).getPixel(41, 30));
		// Switching back to pencil shows no toast; only asking for the effect already shown does.
		assertNull(ShadowToast.getTextOfLatestToast());
		editor.blackButton.performClick();
		assertEquals("sketch effect is already applied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappedFrameGoesBehindThePictureWhichThenPans() {
		ImageEdit editor = openEditor();
		// The frame strip stays hidden until the frame button is pressed.
		assertEquals(View.INVISIBLE, editor.frameGallery.getVisibility());
		editor.frameButton.performClick();
		assertEquals(View.VISIBLE, editor.frameGallery.getVisibility());
		assertEquals(15, editor.frameGallery.getAdapter().getCount());

		// Position 3 maps to the fourth frame, hence the comparison with sketch4.
		editor.frameGallery.performItemClick(null, 3, 3);
		Bitmap frame = ((BitmapDrawable) editor.frameContainer.getBackground()).getBitmap();
		Bitmap sketch4 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.sketch4);
		assertEquals(sketch4.getPixel(0, 0), frame.getPixel(0, 0));

		float[] before = new float[9], after = new float[9];
		// The start comes from the listener's static matrix and the end from the view's image
		// matrix, so the drag must be written back to the view.
		ImageTouchListener.matrix.getValues(before);
		long now = SystemClock.uptimeMillis();
		editor.previewImage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		editor.previewImage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 30, 0));
		editor.previewImage.getImageMatrix().getValues(after);
		// The drag from (10, 10) to (40, 30) must move the picture by exactly 30 across and 20
		// down.
		assertEquals(30f, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.01f);
		assertEquals(20f, after[Matrix.MTRANS_Y] - before[Matrix.MTRANS_Y], 0.01f);
	}

	@Test
	public void saveWritesTheShownAreaAndOpensShareImg() {
		ImageEdit editor = openEditor();
		// A flat blue picture makes the saved file's centre colour predictable.
		Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.rgb(30, 60, 200));
		editor.previewImage.setImageBitmap(picture);
		shadowOf(Looper.getMainLooper()).idle();

		editor.saveButton.performClick();
		Intent share = shadowOf(editor).getNextStartedActivity();
		assertEquals(ShareImg.class.getName(), share.getComponent().getClassName());
		// The saved path travels to the share screen in the extra named imagepathh.
		File saved = new File(share.getStringExtra("imagepathh"));
		assertEquals(editor.sketchFolder, saved.getParentFile());
		assertTrue(saved.getName().matches("\\d+sketch\\.jpg"));
		Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
		// The file has the size of the bottom layout, not of the 40 by 40 picture.
		assertEquals(editor.bottomLayout.getWidth(), jpeg.getWidth());
		assertEquals(editor.bottomLayout.getHeight(), jpeg.getHeight());
		int centre = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
		// A tolerance of 8 covers JPEG loss in each channel.
		assertEquals(200, Color.blue(centre), 8);
		assertEquals(30, Color.red(centre), 8);
		assertEquals("image saved", ShadowToast.getTextOfLatestToast());
		// The first broadcast must be the media scan for the new file.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertEquals(Uri.fromFile(saved), scan.getData());
		// After saving, the text overlay is back under the root layout.
		assertSame(editor.rootLayout, editor.textOverlay.getParent());
	}
}
