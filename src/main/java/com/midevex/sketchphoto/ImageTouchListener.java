/*
 * Lets the user drag, pinch-zoom and twist-rotate the image in an ImageView by rebuilding a
 * transformation matrix on each touch event and applying it to the view. One finger enters drag
 * mode. A second finger more than 10 px away enters zoom mode and records the starting spacing,
 * midpoint and angle. The matrices are static, so every instance and view using this listener
 * shares one transform.
 */
package com.midevex.sketchphoto;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ImageTouchListener implements View.OnTouchListener {

	/**
	 * The transform currently shown, rebuilt from savedMatrix on each move.
	 */
	public static Matrix matrix = new Matrix();

	/**
	 * A snapshot taken when a gesture starts. Each move is applied to this copy, so changes do not
	 * pile up across events.
	 */
	public static Matrix savedMatrix = new Matrix();

	/**
	 * 0 means idle, 1 means one-finger drag, and 2 means two-finger zoom and rotate.
	 */
	int mode = 0;

	PointF startPoint = new PointF();

	PointF midPoint = new PointF();

	/**
	 * Finger spacing at pointer-down, used as the denominator of the zoom factor.
	 */
	float oldDist = 1f;

	/**
	 * Non-null only from a second finger landing until a finger lifts. Rotation is turned on by
	 * its presence, not by its values.
	 */
	float[] lastEvent = null;

	float startAngle = 0;

	float currentAngle = 0;

	/**
	 * Calculate the degree to be rotated by.
	 * 
	 * @return Degrees
	 */

	private static float angleOf(MotionEvent event) {

		// Angle of the line from the second pointer to the first, in -180 to 180 degrees. Pointers
		// at (0,0) and (10,10) give atan2(-10,-10), which is -135.
		double deltaX = event.getX(0) - event.getX(1);
		double deltaY = event.getY(0) - event.getY(1);
		double radians = Math.atan2(deltaY, deltaX);
		return (float) Math.toDegrees(radians);
	}

	// Determine the space between the first two fingers
	private static float spacingOf(MotionEvent event) {

		// Needs at least two pointers. Fingers at (0,0) and (30,40) are 50 px apart.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent motionEvent) {

		ImageView touchView = (ImageView) v;

		String[] eventNames = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
				"POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };

		StringBuilder sb = new StringBuilder();
		int action = motionEvent.getAction();
		int actionCode = action & MotionEvent.ACTION_MASK;

		sb.append("event ACTION_").append(eventNames[actionCode]);

		if (actionCode == MotionEvent.ACTION_POINTER_DOWN
				|| actionCode == MotionEvent.ACTION_POINTER_UP) {
			sb.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			sb.append(")");
		}

		sb.append("[");
		for (int j = 0; j < motionEvent.getPointerCount(); j++) {
			sb.append("#").append(j);
			sb.append("(pid ").append(motionEvent.getPointerId(j));
			sb.append(")=").append((int) motionEvent.getX(j));
			sb.append(",").append((int) motionEvent.getY(j));
			if (j + 1 < motionEvent.getPointerCount())
				sb.append(";");
		}
		sb.append("]");

		// Handling touch events
		switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN:

				// Snapshots the matrix and the finger so that moves translate relative to where
				// the drag began.
				savedMatrix.set(matrix);
				startPoint.set(motionEvent.getX(), motionEvent.getY());
				mode = 1;
				break;

			/*
			 * end of event ACTION_DOWN //
			 */
			case MotionEvent.ACTION_UP:
			// Lifting any finger ends the gesture and its rotation. The finger still down does
			// nothing until a new DOWN arrives.
			case MotionEvent.ACTION_POINTER_UP:
				mode = 0;
				lastEvent = null;
				break;

			/*
			 * end of event ACTION_UP //
			 */

			case MotionEvent.ACTION_MOVE:
				if (mode == 1) {
					// Resetting from savedMatrix first makes the translation absolute. A finger
					// moved from (100,100) to (130,90) shifts the saved image by (30,-10).
					matrix.set(savedMatrix);
					matrix.postTranslate(motionEvent.getX() - startPoint.x,
							motionEvent.getY() - startPoint.y);

				} else if (mode == 2) {

					float newDist = spacingOf(motionEvent);
					matrix.set(savedMatrix);

					// Spacing of 10 px or less applies no scale. A spacing of 150 over a start of
					// 100 scales by 1.5 about the midpoint.
					if (newDist > 10f) {
						float scale = newDist / oldDist;
						matrix.postScale(scale, scale, midPoint.x, midPoint.y);
					}

					if (lastEvent != null) {
						currentAngle = angleOf(motionEvent);
						// Rotation is the change in angle since the second finger landed, applied
						// about the view centre rather than the finger midpoint.
						float angle = (currentAngle - startAngle);
						matrix.postRotate(angle,
								touchView.getMeasuredWidth() / 2,
								touchView.getMeasuredHeight() / 2);
					}
				}
				break;

			/*
			 * end of event ACTION_MOVE //
			 */

			case MotionEvent.ACTION_POINTER_DOWN:

				// Recorded even when 10 px or less. In that case mode stays as it was, so a
				// running drag continues and zoom never starts.
				oldDist = spacingOf(motionEvent);

				if (oldDist > 10f) {
					savedMatrix.set(matrix);

					midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2,
							(motionEvent.getY(0) + motionEvent.getY(1)) / 2);
					mode = 2;
				}

				// Rotate code start

				lastEvent = new float[4];
				lastEvent[0] = motionEvent.getX(0);
				lastEvent[1] = motionEvent.getX(1);
				lastEvent[2] = motionEvent.getY(0);
				lastEvent[3] = motionEvent.getY(1);

				// Baseline angle for this gesture; rotation only takes effect if mode 2 was
				// entered above.
				startAngle = angleOf(motionEvent);
			/*
			 * end of event ACTION_POINTER_DOWN //
			 * */
		}

		// Perform the transformation
		touchView.setImageMatrix(matrix);
		// Returning true claims the gesture, so the later MOVE and UP events keep arriving here.
		return true;
	}
}
