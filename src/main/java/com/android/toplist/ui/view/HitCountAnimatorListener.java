/*
 * Shows the hit count when its animation starts. When the animation ends, it hands the activity's
 * product list to the adapter and shows the swipe tip if the list has any items.
 */
package com.android.toplist.ui.view;

import android.animation.Animator;
import android.view.View;

final class HitCountAnimatorListener implements Animator.AnimatorListener {
    private ToplistActivity activity;

    HitCountAnimatorListener(ToplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after a cancel too, so the adapter is updated even when the
        // animation is cancelled.
        this.activity.mAdapter.updateData(this.activity.mProductList);
        if (this.activity.mProductList.size() != 0)
            this.activity.mSwipeTip.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.activity.mHitCount.setVisibility(View.VISIBLE);
    }

}
