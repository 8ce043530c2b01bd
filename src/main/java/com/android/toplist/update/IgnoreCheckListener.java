/*
 * Keeps the fragment's ignore flag in step with the checkbox, and disables the download button
 * while the box is checked.
 */
package com.android.toplist.update;

import android.content.DialogInterface;
import android.widget.CompoundButton;

final class IgnoreCheckListener implements CompoundButton.OnCheckedChangeListener {

	private UpdateFragment fragment;

	IgnoreCheckListener(UpdateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// mDialog is read here, so this relies on onCreateDialog having assigned it before any
		// user can tick the box.
		if (isChecked) {
			fragment.mIgnore = true;
			fragment.mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
		} else {
			fragment.mIgnore = false;
			fragment.mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
		}
	}

}
