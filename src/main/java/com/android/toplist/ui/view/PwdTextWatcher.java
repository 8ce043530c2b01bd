/*
 * Mirrors PhoneTextWatcher for the password field. It sets isPwdOk and shows or hides the password
 * clear button, and it enables the login button only when isPhoneOk is also true.
 */
package com.android.toplist.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

final class PwdTextWatcher implements TextWatcher {
	private LoginActivity activity;
	private Button button;

	PwdTextWatcher(LoginActivity activity, Button button) {
		super();
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Each edit calls showErrorTips(null, false) before the length check, as the phone watcher
		// does.
		activity.showErrorTips(null, false);
		if (s.length() > 0) {
			activity.mBtnClearPwd.setVisibility(View.VISIBLE);
			activity.isPwdOk = true;
			// Both flags are required to enable the button, but an empty password disables it at
			// once, even if the phone field is filled.
			if (activity.isPhoneOk && activity.isPwdOk) {
				button.setEnabled(true);
				button.setClickable(true);
			}
		} else {
			activity.mBtnClearPwd.setVisibility(View.GONE);
			activity.isPwdOk = false;
			button.setEnabled(false);
			button.setClickable(false);
		}
	}
}
