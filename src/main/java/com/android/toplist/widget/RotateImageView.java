/*
 * The spin lasts until cleared; stopRotate removes the animation, which returns the image to its
 * unrotated pose.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * ImageView that turns round its centre, once a second, between startRotate and stopRotate.
 */
public class RotateImageView extends ImageView {

	public RotateImageView(Context context) {
		super(context);
	}

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Builds a new animation on each call, which replaces any running one.
	 */
	public void startRotate() {
		RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(1000);
		// With endless repeats, only stopRotate or another startAnimation ends the spin.
		anim.setRepeatCount(Animation.INFINITE);
		// Linear timing keeps the speed even, so the turns join without easing.
		anim.setInterpolator(new LinearInterpolator());
		startAnimation(anim);
	}

	public void stopRotate() {
		clearAnimation();
	}
}
