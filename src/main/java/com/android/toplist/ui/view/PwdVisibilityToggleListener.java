/*
 * Switches the password field between visible text when the box is checked and masked input when
 * it is not. In both cases the cursor moves to the end of the text and the field takes focus.
 */
package com.android.toplist.ui.view;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class PwdVisibilityToggleListener implements
		OnCheckedChangeListener {
	private LoginActivity activity;

	PwdVisibilityToggleListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			// Input type is set as TYPE_CLASS_TEXT combined with a variation, since a variation
			// alone gives no valid text input type.
			activity.mPwd.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			// The selection is placed at the end of the current text after each type change, so
			// typing continues after the last character.
			activity.mPwd.setSelection(activity.mPwd.getText().toString()
					.length());
			activity.mPwd.requestFocus();
		} else {

			activity.mPwd.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			activity.mPwd.setSelection(activity.mPwd.getText().toString()
					.length());
			activity.mPwd.requestFocus();
		}
	}
}
