/*
 * Dismisses the given dialog on click; the activity argument is accepted but not stored.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
	private Dialog dialog;

	DismissDialogClickListener(final AddGroupActivity mActivity,
			Dialog mDialog) {
		dialog = mDialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
