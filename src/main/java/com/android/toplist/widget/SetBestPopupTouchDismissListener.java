/*
 * Closes the best-type popup on any touch delivered to its content view, and returns true so the
 * touch is consumed.
 */
package com.android.toplist.widget;

import android.view.MotionEvent;
import android.view.View;

final class SetBestPopupTouchDismissListener implements View.OnTouchListener {

	private SetBestPopupWindow window;

	SetBestPopupTouchDismissListener(SetBestPopupWindow bestpopupwindow) {
		window = bestpopupwindow;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		window.dismiss();
		return true;
	}

}
