/*
 * Click handler that closes the dialog passed to it and does nothing else; the ItemListFragment
 * argument is not stored.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DismissDialogClickListener3 implements OnClickListener {
	private Dialog dialog;

	DismissDialogClickListener3(ItemListFragment fragment, Dialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
