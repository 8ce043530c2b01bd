/*
 * Click handler that calls the area picker window's listener onDismiss when one is set, without
 * passing the current selection.
 */
package com.android.toplist.ui.view;

import android.view.View;

final class AreaSelectConfirmListener implements View.OnClickListener {

	private AreaSelectPopupWindow window;

	AreaSelectConfirmListener(AreaSelectPopupWindow window) {
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		if (window.listener != null) {
			window.listener.onDismiss();
		}
	}
}
