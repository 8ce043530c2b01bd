/*
 * Closes the show popup when back is pressed while it is showing, and returns true to consume the
 * key. Any other key, or back while hidden, returns false.
 */
package com.android.toplist.widget;

import android.view.KeyEvent;
import android.view.View;

final class ShowPopupBackKeyListener implements View.OnKeyListener {

	private ShowPopupWindow window;

	ShowPopupBackKeyListener(ShowPopupWindow showpopupwindow) {
		window = showpopupwindow;
	}

	public final boolean onKey(View view, int i, KeyEvent keyevent) {
		if ((i == KeyEvent.KEYCODE_BACK) && (window.popupWindow != null)
				&& (window.popupWindow.isShowing())) {
			window.dismiss();
			return true;
		}
		return false;
	}

}
