/*
 * Confirm handler for a deletion dialog. It asks MainFragment to remove the item id captured at
 * construction, then closes the dialog it was built with.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DialogConfirmListener2 implements OnClickListener {
	private MainFragment fragment;
	private String itemId;
	private Dialog dialog;

	DialogConfirmListener2(MainFragment fragment, String itemId,
			Dialog dialog) {
		super();
		this.fragment = fragment;
		this.itemId = itemId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Removal is called before the dismiss, so the dialog is still open while removeItem runs.
		fragment.removeItem(itemId);
		dialog.dismiss();
	}
}
