/*
 * Tracks whether a share reason has been typed. The finish button is enabled only while there is
 * text and the activity's mShow flag is set; ShareSuccessReceiver3 covers the case where mShow is
 * set after the text.
 */
package com.android.toplist.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

final class ShareReasonWatcher implements TextWatcher {
    private ShareGoodsActivity activity;

    ShareReasonWatcher(ShareGoodsActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            this.activity.mHasReason = true;
            // While mShow is false the button stays disabled. The receiver enables it later, once
            // mShow becomes true and mHasReason is already set.
            if (this.activity.mShow) {
                this.activity.mBtnFinish.setEnabled(true);
                this.activity.mBtnFinish.setClickable(true);
            }

        } else {
            // Clearing the text disables the button whatever the value of mShow.
            this.activity.mBtnFinish.setEnabled(false);
            this.activity.mBtnFinish.setClickable(false);
            this.activity.mHasReason = false;
        }
    }

    public final void beforeTextChanged(CharSequence s,
                                        int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
