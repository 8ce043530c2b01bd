/*
 * Receives the show popup's dismiss callback and takes no action on it.
 */
package com.android.toplist.widget;

import android.widget.PopupWindow;

final class ShowPopupDismissListener implements PopupWindow.OnDismissListener {

	private ShowPopupWindow window;

	ShowPopupDismissListener(ShowPopupWindow showpopupwindow) {
		window = showpopupwindow;
	}

	public final void onDismiss() {
	}
}
