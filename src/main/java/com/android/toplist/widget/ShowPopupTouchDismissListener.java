/*
 * Closes the show popup on any touch delivered to its content view, and returns true so the touch
 * is consumed.
 */
package com.android.toplist.widget;

import android.view.MotionEvent;
import android.view.View;

final class ShowPopupTouchDismissListener implements View.OnTouchListener {

	private ShowPopupWindow window;

	ShowPopupTouchDismissListener(ShowPopupWindow showpopupwindow) {
		window = showpopupwindow;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		window.dismiss();
		return true;
	}

}
