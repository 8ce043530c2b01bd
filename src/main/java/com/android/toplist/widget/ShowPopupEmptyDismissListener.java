/*
 * Accepts the popup's dismiss callback and takes no action; it does not keep its constructor
 * argument.
 */
package com.android.toplist.widget;

import android.widget.PopupWindow;

final class ShowPopupEmptyDismissListener implements PopupWindow.OnDismissListener {

	ShowPopupEmptyDismissListener(ShowPopupWindow showpopupwindow) {
	}

	public final void onDismiss() {
	}
}
