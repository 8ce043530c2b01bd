/*
 * Animator listener that makes ToplistActivity's item source background and item source views
 * visible when the animation starts. End, cancel and repeat do nothing, so both views stay visible
 * afterwards.
 */
package com.android.toplist.ui.view;

import android.animation.Animator;
import android.view.View;

final class ToplistItemSrcAnimatorListener implements Animator.AnimatorListener {

	private ToplistActivity activity;
	ToplistItemSrcAnimatorListener(ToplistActivity aActivity){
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
		activity.mItemSrcBg.setVisibility(View.VISIBLE);
        activity.mItemSrc.setVisibility(View.VISIBLE);		
	}

}
