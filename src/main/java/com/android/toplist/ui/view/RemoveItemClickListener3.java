/*
 * Confirm handler for a deletion dialog in ItemListFragment: it removes the captured item id, then
 * closes the dialog.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class RemoveItemClickListener3 implements OnClickListener {
	private ItemListFragment fragment;
	private String itemId;
	private Dialog dialog;

	RemoveItemClickListener3(ItemListFragment fragment, String itemId,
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
