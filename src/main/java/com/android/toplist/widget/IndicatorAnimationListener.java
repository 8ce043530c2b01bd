package com.android.toplist.widget;

import android.view.animation.Animation;

/**
 * Once the slide ends, the indicator is laid out at the current tab and the animation dropped.
 */
final class IndicatorAnimationListener implements Animation.AnimationListener {
	private LineTabIndicator indicator;

	IndicatorAnimationListener(LineTabIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		indicator.initIndex(indicator.mCurrentIndex);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
