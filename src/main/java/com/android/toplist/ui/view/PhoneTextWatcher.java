/*
 * Keeps the login button and the phone clear button in step with the phone field. It shares the
 * isPhoneOk and isPwdOk flags on LoginActivity with PwdTextWatcher, so the button is enabled only
 * while both fields are non-empty.
 */
package com.android.toplist.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

final class PhoneTextWatcher implements TextWatcher {
	private LoginActivity activity;
	private Button button;

	PhoneTextWatcher(LoginActivity activity, Button button) {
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
		// Each edit calls showErrorTips(null, false) before the length check, whatever the text
		// now is.
		activity.showErrorTips(null, false);
		if (s.length() > 0) {
			activity.isPhoneOk = true;
			// Enabling also needs the password flag, but an empty phone field disables the button
			// whatever the password holds.
			if (activity.isPhoneOk && activity.isPwdOk) {
				button.setEnabled(true);
				button.setClickable(true);
			}
			activity.mBtnClearPhone.setVisibility(View.VISIBLE);
		} else {
			activity.mBtnClearPhone.setVisibility(View.GONE);
			activity.isPhoneOk = false;
			button.setEnabled(false);
			button.setClickable(false);
		}
	}
}
