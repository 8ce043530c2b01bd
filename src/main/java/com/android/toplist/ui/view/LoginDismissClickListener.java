/*
 * Click handler that closes the dialog passed to it; the LoginActivity argument is not stored.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class LoginDismissClickListener implements OnClickListener {
	private Dialog dialog;

	LoginDismissClickListener(LoginActivity activity, Dialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
