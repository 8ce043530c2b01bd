/*
 * Animator listener that shows ToplistActivity's shadow view as soon as the animation starts. Its
 * other callbacks are empty, so the shadow stays visible after a cancel or an end.
 */
package com.android.toplist.ui.view;

import android.animation.Animator;
import android.view.View;

final class ToplistShadowAnimatorListener implements Animator.AnimatorListener {

	private ToplistActivity activity;
	ToplistShadowAnimatorListener(ToplistActivity aActivity){
		this.activity = aActivity;
	}
	@Override
	public void onAnimationCancel(Animator animation) {
		
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}

	@Override
	public void onAnimationStart(Animator animation) {
		activity.mShadow.setVisibility(View.VISIBLE);		
	}

}
