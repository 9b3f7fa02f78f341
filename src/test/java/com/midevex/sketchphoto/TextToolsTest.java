/*
 * Drives the editor's text tools from the text dialog: the name, size, colour and font
 * sub-dialogs, and dragging the overlay. Each choice is checked on the dialog's label, on the
 * overlay and in the stored preferences, since OK copies to the overlay and cancel leaves it
 * alone.
 */
package com.midevex.sketchphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.midevex.sketchphotouqkualqqtx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

	private ImageEdit editor;
	private Dialog textDialog;

	@Before
	public void openTextDialog() {
		// Effect tasks run inline so opening the editor finishes synchronously.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// A tiny blank source keeps the effect work fast; the pixels are not checked.
		AppState.sourceBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		editor = ImageEditTest.openEditor();
		editor.textButton.performClick();
		// The text button's dialog is the latest one shown.
		textDialog = ShadowDialog.getLatestDialog();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * Converts scaled pixels to pixels with the editor's display metrics, matching getTextSize.
	 */
	private float sp(int size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, editor.getResources().getDisplayMetrics());
	}

	@Test
	public void nameOkSetsLabelOverlayAndStoredTextAndDialogOkCopiesTheLabel() {
		editor.nameIcon.performClick();
		AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(name).getView()).setText("Hello");
		// OK sets the label, the overlay and the stored text in one step.
		name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Hello", editor.labelView.getText().toString());
		assertEquals("Hello", editor.textOverlay.getText().toString());
		assertEquals("Hello", editor.preferences.getString("text", null));

		// The overlay is cleared so the dialog's OK can be seen copying the label back.
		editor.textOverlay.setText("");
		textDialog.findViewById(R.id.ok).performClick();
		assertEquals("Hello", editor.textOverlay.getText().toString());
		assertFalse(textDialog.isShowing());
	}

	@Test
	public void sizeSliderResizesTheLabelSnapsTo20AndOkOrCancelDecideTheOverlay() {
		editor.sizeIcon.performClick();
		AlertDialog size = ShadowAlertDialog.getLatestAlertDialog();
		SeekBar bar = (SeekBar) ((LinearLayout) shadowOf(size).getView()).getChildAt(0);
		// Moving the slider resizes the label and stores the size at once, before any OK.
		bar.setProgress(40);
		assertEquals(sp(40), editor.labelView.getTextSize(), 0.01f);
		assertEquals(40, editor.preferences.getInt("size", 0));
		bar.setProgress(10);
		// Releasing at 10 snaps the slider to 20, which is then stored.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(20, bar.getProgress());
		assertEquals(20, editor.preferences.getInt("size", 0));

		size.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// Cancel leaves the overlay at its 30 sp even though the label changed.
		assertEquals(sp(30), editor.textOverlay.getTextSize(), 0.01f);

		editor.sizeIcon.performClick();
		size = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) ((LinearLayout) shadowOf(size).getView()).getChildAt(0)).setProgress(50);
		size.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(sp(50), editor.textOverlay.getTextSize(), 0.01f);
	}

	@Test
	public void pickedColourColoursLabelAndOverlayAndReopensThePicker() {
		editor.colorIcon.performClick();
		idle();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		View hue = picker.findViewById(R.id.ambilwarna_viewHue);
		View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
		// Half the hue bar's height gives hue 180.
		touch(hue, MotionEvent.ACTION_DOWN, 0, hue.getMeasuredHeight() / 2f);
		// The square's top-right corner is full saturation and brightness, so the result is pure
		// cyan.
		touch(square, MotionEvent.ACTION_DOWN, square.getMeasuredWidth(), 0);
		int cyan = Color.HSVToColor(new float[] { 180f, 1f, 1f });
		// The new-colour swatch shows the colour before OK.
		assertEquals(cyan, ((ColorDrawable) picker.findViewById(R.id.ambilwarna_warnaBaru).getBackground()).getColor());
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(cyan, editor.labelView.getCurrentTextColor());
		assertEquals(cyan, editor.textOverlay.getCurrentTextColor());
		assertEquals(cyan, editor.preferences.getInt("color", 0));

		editor.colorIcon.performClick();
		idle();
		picker = ShadowAlertDialog.getLatestAlertDialog();
		// Reopening shows the last picked colour as the old one.
		assertEquals(cyan, ((ColorDrawable) picker.findViewById(R.id.ambilwarna_warnaLama).getBackground()).getColor());
		square = picker.findViewById(R.id.ambilwarna_viewSatBri);
		// The bottom-left corner is black; cancel must drop it.
		touch(square, MotionEvent.ACTION_DOWN, 0, square.getMeasuredHeight());
		picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(cyan, editor.textOverlay.getCurrentTextColor());
	}

	@Test
	public void fontListHas15RowsAndRow2SetsPinstripe() {
		editor.fontIcon.performClick();
		assertTrue(editor.fontDialog.isShowing());
		assertEquals(15, editor.fontListView.getAdapter().getCount());
		// Row 2 is drawn in its own font so the list previews each face.
		TextView row = (TextView) editor.fontListView.getAdapter().getView(2, null, editor.fontListView);
		assertSame(editor.pinstripeFont, row.getTypeface());

		// Picking a row applies the font to label and overlay and closes the dialog.
		editor.fontListView.performItemClick(null, 2, 2);
		assertSame(editor.pinstripeFont, editor.labelView.getTypeface());
		assertSame(editor.pinstripeFont, editor.textOverlay.getTypeface());
		assertFalse(editor.fontDialog.isShowing());
	}

	@Test
	public void overlayFollowsTheFinger() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editor.textOverlay.getLayoutParams();
		int left = params.leftMargin, top = params.topMargin;
		touch(editor.textOverlay, MotionEvent.ACTION_DOWN, 100, 100);
		// A drag from (100, 100) to (130, 120) must move the margins by 30 and 20.
		touch(editor.textOverlay, MotionEvent.ACTION_MOVE, 130, 120);
		params = (RelativeLayout.LayoutParams) editor.textOverlay.getLayoutParams();
		assertEquals(left + 30, params.leftMargin);
		assertEquals(top + 20, params.topMargin);
	}
}
