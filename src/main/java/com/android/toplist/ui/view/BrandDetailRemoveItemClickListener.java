/*
 * Click handler for a confirmation dialog that asks BrandDetailActivity to remove the stored item
 * id. The dialog is dismissed only after removal has been requested.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;

final class BrandDetailRemoveItemClickListener implements android.view.View.OnClickListener {

	private BrandDetailActivity activity;
	private String itemId;
	private Dialog dialog;
	BrandDetailRemoveItemClickListener(BrandDetailActivity activity, String itemId, Dialog dialog){
		this.activity = activity;
		this.itemId = itemId;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		activity.removeItem(itemId);
		dialog.dismiss();
	}

}
