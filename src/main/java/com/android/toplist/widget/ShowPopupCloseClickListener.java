/*
 * Passes a click to the ShowPopupWindow item listener with the clicked view, and skips the call
 * while that listener is null.
 */
package com.android.toplist.widget;

import android.view.View;

final class ShowPopupCloseClickListener implements View.OnClickListener {

	private ShowPopupWindow window;

	ShowPopupCloseClickListener(ShowPopupWindow showpopupwindow) {
		window = showpopupwindow;
	}

	public final void onClick(View view) {
		if (window.itemClickListener != null) {
			window.itemClickListener.onItemClick(view);
		}
	}

}
