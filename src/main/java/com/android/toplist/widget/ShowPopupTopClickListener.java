/*
 * Relays a click to the ShowPopupWindow item listener with the clicked view, and does nothing
 * while no listener is set.
 */
package com.android.toplist.widget;

import android.view.View;

final class ShowPopupTopClickListener implements View.OnClickListener {

	private ShowPopupWindow window;

	ShowPopupTopClickListener(ShowPopupWindow showpopupwindow) {
		window = showpopupwindow;
	}

	public final void onClick(View view) {
		if (window.itemClickListener != null) {
			window.itemClickListener.onItemClick(view);
		}
	}
}
