/*
 * Click listener that only dismisses the dialog it was given; the activity argument is not stored.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener2 implements View.OnClickListener {
    private Dialog dialog;

    DismissDialogClickListener2(GroupDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
