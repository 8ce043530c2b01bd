/*
 * Holds the drawing state of one arc of PullDownCircleProgressBar: its bounds, visibility,
 * progress and start angle, plus an anti-aliased paint built once in the constructor.
 */
package com.android.toplist.widget;

import android.graphics.Paint;
import android.graphics.RectF;

final class ProgressArcState {

	public RectF  arcBounds;

	public boolean visible;

	public int progress;

	private int offset;

	private int arcColor;

	public int startAngle;

	public Paint paint;

	final PullDownCircleProgressBar bar;

	public ProgressArcState(PullDownCircleProgressBar pulldowncircleprogressbar) {

		this.bar = pulldowncircleprogressbar;

		arcBounds = new RectF();
		visible = true;
		progress = 0;
		offset = 0;
		arcColor = 0xffffcc00;
		// start at the top of the circle
		startAngle = -90;

		paint = new Paint();
		paint.setAntiAlias(true);
		// FILL makes any shape drawn with this paint solid rather than outlined.
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0.0f);
		paint.setColor(arcColor);

	}

}
