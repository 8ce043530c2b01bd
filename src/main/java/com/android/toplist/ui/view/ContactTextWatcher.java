/*
 * Keeps the activity's contact flag and its finish button in step with the contact field's text.
 */
package com.android.toplist.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

final class ContactTextWatcher implements TextWatcher {
	private GetBannerGoodsActivity activity;

	ContactTextWatcher(final GetBannerGoodsActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Non-empty text sets mHasContact, but the button is enabled only if mShow is also true,
		// which ShareSuccessReceiver2 sets. Empty text disables the button regardless of mShow.
		if (editable.length() > 0) {
			this.activity.mHasContact = true;
			if (this.activity.mShow) {
				this.activity.mBtnFinish.setClickable(true);
				this.activity.mBtnFinish.setEnabled(true);
			}
		} else {
			this.activity.mBtnFinish.setClickable(false);
			this.activity.mBtnFinish.setEnabled(false);
			this.activity.mHasContact = false;
		}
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
