/*
 * Scrolls ToplistActivity's bottom view by a fixed 1140 pixels over 300 ms on a vertical fling
 * longer than 120 pixels.
 */
package com.android.toplist.ui.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ToplistBottomFlingListener extends GestureDetector.SimpleOnGestureListener {

	private ToplistActivity activity;
	
	ToplistBottomFlingListener(ToplistActivity aActivity){
		this.activity = aActivity;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {

		// A fling with start y 500 and end y 300 gives 200, an upward fling, and scrolls by +1140.
		// The fling is consumed even when it is under 120.
		if (e1.getY() - e2.getY() > 120) {

			activity.mBottom.smoothScrollBy(1140, 300);

		} else if (e1.getY() - e2.getY() < -120) {

			activity.mBottom.smoothScrollBy(-1140, 300);
		}

		return true;
	}
}
