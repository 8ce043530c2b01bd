/*
 * Receives the best-type popup's dismiss callback and takes no further action.
 */
package com.android.toplist.widget;

import android.widget.PopupWindow;

final class SetBestPopupDismissListener implements PopupWindow.OnDismissListener {

	private SetBestPopupWindow window;

	SetBestPopupDismissListener(SetBestPopupWindow bestpopupwindow) {
		window = bestpopupwindow;
	}

	public final void onDismiss() {
	}
}
