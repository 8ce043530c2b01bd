/*
 * Watches the phone-number field on CheckPhoneMmsActivity. Every edit clears the error tip, and
 * the clear button and mForgetLayout are shown and usable only while the field has text.
 */
package com.android.toplist.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class CheckPhoneTextWatcher implements TextWatcher {

	private CheckPhoneMmsActivity activity;

	CheckPhoneTextWatcher(CheckPhoneMmsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Runs on every change, deletions included, so an old error tip disappears as soon as the
		// user edits the field.
		activity.showErrorTips(null, false);
		if (s.length() > 0) {
			// The layout's enabled and clickable flags are always set together, so how it looks
			// matches whether it accepts taps.
			activity.mBtnClearPhone.setVisibility(View.VISIBLE);
			activity.mForgetLayout.setEnabled(true);
			activity.mForgetLayout.setClickable(true);
		} else {
			activity.mBtnClearPhone.setVisibility(View.GONE);
			activity.mForgetLayout.setEnabled(false);
			activity.mForgetLayout.setClickable(false);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}
}
