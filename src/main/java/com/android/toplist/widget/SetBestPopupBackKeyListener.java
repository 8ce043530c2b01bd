/*
 * Closes the best-type popup when back is pressed while it is showing, and returns true to consume
 * the key. Any other key, or back while hidden, returns false.
 */
package com.android.toplist.widget;

import android.view.KeyEvent;
import android.view.View;

final class SetBestPopupBackKeyListener implements View.OnKeyListener {

	private SetBestPopupWindow window;

	SetBestPopupBackKeyListener(SetBestPopupWindow bestpopupwindow) {
		window = bestpopupwindow;
	}

	public final boolean onKey(View view, int i, KeyEvent keyevent) {
		if ((i == KeyEvent.KEYCODE_BACK)	&& (window.popupWindow != null) && (window.popupWindow.isShowing())) {
			window.dismiss();
			return true;
		}
		return false;
	}

}
