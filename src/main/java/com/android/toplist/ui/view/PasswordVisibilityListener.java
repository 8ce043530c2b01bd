package com.android.toplist.ui.view;

import android.text.InputType;
import android.widget.CompoundButton;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    private ResetPwdActivity activity;

    PasswordVisibilityListener(ResetPwdActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(android.widget.CompoundButton button,
                                       boolean isChecked) {
        // The password variation masks the text and the visible-password one shows it. Changing
        // the input type moves the caret, so both branches put it back at the end and refocus.
        if (isChecked) {
            this.activity.mPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.activity.mPwd.setSelection(this.activity.mPwd.getText().toString().length());
            this.activity.mPwd.requestFocus();
            return;
        }
        this.activity.mPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.activity.mPwd.setSelection(this.activity.mPwd.getText().toString().length());
        this.activity.mPwd.requestFocus();
    }
}
