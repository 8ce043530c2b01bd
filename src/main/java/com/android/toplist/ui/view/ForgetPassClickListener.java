/*
 * Dialog button handler on the login screen that closes the dialog, then opens ForgetPassActivity
 * with the login activity's context, country code fields and the phone number text.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class ForgetPassClickListener implements OnClickListener {
	private LoginActivity activity;
	private Dialog dialog;

	ForgetPassClickListener(LoginActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The phone number is read from the field when the button is clicked, not when the
		// listener is built, so later edits are passed on.
		ForgetPassActivity.startActivity(
				activity.mContext, 0, activity.mCountryCode,
				activity.mPhoneNum.getText().toString(),activity.mCountryCodeStr);
	}
}
