/*
 * Finishes the add-group activity whenever the dialog it listens to is dismissed, whatever caused
 * the dismissal.
 */
package com.android.toplist.ui.view;

import android.content.DialogInterface;

final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    private AddGroupActivity activity;

    FinishOnDismissListener(AddGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
