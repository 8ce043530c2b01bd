/*
 * Dismisses the dialog it was given when clicked; the activity argument is not kept.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;

final class ForgetPassDismissClickListener implements View.OnClickListener {
	private Dialog dialog;

	ForgetPassDismissClickListener(final ForgetPassActivity mActivity,
			Dialog mDialog) {
		dialog = mDialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
