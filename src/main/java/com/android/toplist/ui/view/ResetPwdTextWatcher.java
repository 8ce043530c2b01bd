/*
 * Reacts to edits of the reset-password phone input. Each edit clears the error tip, and the clear
 * button and the forget layout are active only while the field has text.
 */
package com.android.toplist.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ResetPwdTextWatcher implements TextWatcher {
    private ResetPwdActivity activity;

    ResetPwdTextWatcher(ResetPwdActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        // showErrorTips(null, false) runs before the length check, on every edit, deletions
        // included.
        this.activity.showErrorTips(null, false);
        if (editable.length() > 0) {
            this.activity.mBtnClearPhone.setVisibility(View.VISIBLE);
            this.activity.mForgetLayout.setEnabled(true);
            this.activity.mForgetLayout.setClickable(true);
            return;
        }
        // Empty text hides the clear button with GONE, so it takes no space, and makes the forget
        // layout neither enabled nor clickable.
        this.activity.mBtnClearPhone.setVisibility(View.GONE);
        this.activity.mForgetLayout.setEnabled(false);
        this.activity.mForgetLayout.setClickable(false);
    }

    public final void beforeTextChanged(CharSequence s,
                                        int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s,
                                    int start, int before, int count) {
    }
}
