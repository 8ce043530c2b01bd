/*
 * Ties the phone field to its clear button and the submit layout. Any text shows the button and
 * enables the layout and makes it clickable. Empty text sets the button to GONE and disables the
 * layout.
 */
package com.android.toplist.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ForgetPassTextWatcher implements TextWatcher {
	private ForgetPassActivity activity;

	ForgetPassTextWatcher(final ForgetPassActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Every edit first clears any error tip shown, whether the field is empty or not.
		this.activity.showErrorTips(null, false);
		if (editable.length() > 0) {
			this.activity.mBtnClearPhone.setVisibility(View.VISIBLE);
			this.activity.mForgetLayout.setEnabled(true);
			this.activity.mForgetLayout.setClickable(true);
			return;
		}
		this.activity.mBtnClearPhone.setVisibility(View.GONE);
		this.activity.mForgetLayout.setEnabled(false);
		this.activity.mForgetLayout.setClickable(false);
	}

	@Override
	public final void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s,
			int start, int before, int count) {
	}
}
