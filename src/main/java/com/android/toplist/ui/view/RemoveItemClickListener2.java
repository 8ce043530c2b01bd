/*
 * Click listener that asks the activity to remove the stored item and then dismisses the given
 * dialog.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;

final class RemoveItemClickListener2 implements View.OnClickListener {
    private String itemId;
    private Dialog dialog;
    private GroupDetailActivity activity;

    RemoveItemClickListener2(GroupDetailActivity activity, String id, Dialog dialog) {
        this.activity = activity;
        this.itemId = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // removeItem runs before dismiss, so the dialog stays up while that call executes.
        activity.removeItem(itemId);
        dialog.dismiss();
    }
}
