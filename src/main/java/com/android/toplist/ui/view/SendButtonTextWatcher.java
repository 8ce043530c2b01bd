/*
 * Makes the feedback send view clickable and white while the text is non-empty. When the text is
 * empty, the view is not clickable and takes the action_locolor color.
 */
package com.android.toplist.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.toplist.R;

final class SendButtonTextWatcher implements TextWatcher {
	private FeedBackActivity activity;

	SendButtonTextWatcher(final FeedBackActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (editable.length() > 0) {
			this.activity.mSendView.setClickable(true);
			// Only clickability and text color change here; the view's enabled state is left as it
			// is.
			this.activity.mSendView.setTextColor(
					this.activity.getResources().getColor(
							android.R.color.white));
			return;
		} else {
			this.activity.mSendView.setClickable(false);
			this.activity.mSendView.setTextColor(
					this.activity.getResources().getColor(
							R.color.action_locolor));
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
