package com.android.toplist.ui.view;

import android.widget.CompoundButton;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    private ResetPwdActivity activity;

    PasswordVisibilityListener(ResetPwdActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(android.widget.CompoundButton button,
                                       boolean isChecked) {
        // 129 masks the text as a password and 144 shows it. Changing the input type moves the
        // caret, so both branches put it back at the end and refocus.
        if (isChecked) {
            this.activity.mPwd.setInputType(145);
            this.activity.mPwd.setSelection(this.activity.mPwd.getText().toString().length());
            this.activity.mPwd.requestFocus();
            return;
        }
        this.activity.mPwd.setInputType(129);
        this.activity.mPwd.setSelection(this.activity.mPwd.getText().toString().length());
        this.activity.mPwd.requestFocus();
    }
}
