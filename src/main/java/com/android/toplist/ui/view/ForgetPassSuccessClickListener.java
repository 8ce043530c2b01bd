/*
 * On click, closes the dialog, opens LoginActivity with the phone field's text and finishes the
 * forgot-password activity.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class ForgetPassSuccessClickListener implements View.OnClickListener {
	private ForgetPassActivity activity;
	private Dialog dialog;

	ForgetPassSuccessClickListener(final ForgetPassActivity mActivity,
			Dialog mDialog) {
		activity = mActivity;
		dialog = mDialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		Bundle bundle = new Bundle();
		// The phone number travels under this exact key, so any reader of the extra must use the
		// same string.
		bundle.putString("com.android.toplist.ui.view.EXTRA_BACK_PHONE",
				this.activity.mPhoneNum.getText().toString());
		Intent intent = new Intent(this.activity, LoginActivity.class);
		intent.putExtras(bundle);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
