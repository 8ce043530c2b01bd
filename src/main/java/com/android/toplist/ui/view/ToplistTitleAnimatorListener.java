/*
 * Animator listener that makes ToplistActivity's title view visible when the animation starts. The
 * end, cancel and repeat callbacks are empty, so nothing hides the title again.
 */
package com.android.toplist.ui.view;

import android.animation.Animator;
import android.view.View;

final class ToplistTitleAnimatorListener implements Animator.AnimatorListener {

	private ToplistActivity activity;
	ToplistTitleAnimatorListener(ToplistActivity aActivity){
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
		activity.mTitle.setVisibility(View.VISIBLE);		
	}

}
