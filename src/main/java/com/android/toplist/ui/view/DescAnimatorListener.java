/*
 * Makes the activity's description view visible when an animation it listens to starts. The other
 * three callbacks are empty, so end or cancel leave it visible.
 */
package com.android.toplist.ui.view;

import android.animation.Animator;
import android.view.View;

final class DescAnimatorListener implements Animator.AnimatorListener {
    private ToplistActivity activity;

    DescAnimatorListener(ToplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Setting visibility at the start lets the description show during the whole animation.
        this.activity.mDesc.setVisibility(View.VISIBLE);
    }
}
