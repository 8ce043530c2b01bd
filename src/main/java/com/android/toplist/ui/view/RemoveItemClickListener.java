/*
 * Confirm handler for a dialog on DestDetailActivity: it asks the activity to remove the captured
 * item id, then dismisses the dialog.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;

final class RemoveItemClickListener implements View.OnClickListener {

	private DestDetailActivity activity;

	private String itemId;

	private Dialog dialog;

	RemoveItemClickListener(DestDetailActivity activity, String itemId, Dialog dialog) {
		this.activity = activity;
		this.itemId = itemId;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Removal is requested before dismissing, so the dialog stays up if removeItem throws.
		activity.removeItem(itemId);
		dialog.dismiss();
	}

}
