/*
 * Dismisses the given dialog when its attached view is clicked; the activity argument is accepted
 * but not stored.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

	private Dialog dialog;

	DismissDialogListener(DestDetailActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
