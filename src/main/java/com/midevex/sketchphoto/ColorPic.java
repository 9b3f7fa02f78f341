package com.midevex.sketchphoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour picker's saturation and brightness square for one hue: saturation runs from 0 at
 * the left to 1 at the right, brightness from 1 at the top to 0 at the bottom, as
 * SaturationValueTouchListener reads a touch.
 */
public class ColorPic extends View {

	private final Paint paint = new Paint();
	/**
	 * HSV triple for the right edge; saturation and value stay 1, so setHue changes only index 0.
	 */
	private final float[] hueColor = { 0.f, 1.f, 1.f };

	public ColorPic(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * hue in degrees, as HSVToColor takes it.
	 */
	public void setHue(float hue) {
		hueColor[0] = hue;
		// Redraw so the square follows the new hue.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// White to the full hue across, multiplied by white to black down.
		Shader brightness = new LinearGradient(0.f, 0.f, 0.f, getMeasuredHeight(),
				Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
		// Measured sizes make both gradients span the whole view.
		Shader saturation = new LinearGradient(0.f, 0.f, getMeasuredWidth(), 0.f,
				Color.WHITE, Color.HSVToColor(hueColor), Shader.TileMode.CLAMP);
		// MULTIPLY keeps the top row white to hue and the bottom row black; halfway down at the
		// right edge is the hue at half brightness.
		paint.setShader(new ComposeShader(brightness, saturation, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(0.f, 0.f, getMeasuredWidth(), getMeasuredHeight(), paint);
	}
}
