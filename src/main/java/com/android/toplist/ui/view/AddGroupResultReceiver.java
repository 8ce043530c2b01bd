/*
 * Handles the callback from the group application request on the Handler given at construction,
 * first dismissing the activity's loading dialog.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.ApplyItemGroupDataBean;
import com.android.toplist.util.Logger;

/**
 * Receives the result of a group application and updates the activity.
 */
class AddGroupResultReceiver extends ResultReceiver {

    private AddGroupActivity activity;

    public AddGroupResultReceiver(AddGroupActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(AddGroupActivity.TAG, "pw----AddGroupResultReceiver resultCode = " + resultCode);
        if (activity.mLoginingDialog != null) {
            activity.mLoginingDialog.dismiss();
        }
        // Code 1 shows the success dialog, logging the returned group name when the extra is
        // present; code 2 shows a failure toast; any other code only dismisses the loading dialog.
        if (resultCode == 1) {
            if (resultData.containsKey("com.android.toplist.extra.EXTRA_APPLY_ITEM_GROUP_DATA")) {
                ApplyItemGroupDataBean data = resultData
                        .getParcelable("com.android.toplist.extra.EXTRA_APPLY_ITEM_GROUP_DATA");
                Logger.e(AddGroupActivity.TAG, "pw----AddGroupResultReceiver-----=" + data.name);
            }
            Logger.e(AddGroupActivity.TAG, "pw----AddGroupResultReceiver---success--");
            activity.showSuccessDialog(activity);
        } else if (resultCode == 2) {
            // The form is left filled in, so the user can submit again after the failure toast.
            Toast.makeText(activity.getBaseContext(), "提交失败", Toast.LENGTH_SHORT).show();
            Logger.e(AddGroupActivity.TAG, "-AddGroupResultReceiver---fail--");
        }
    }
}
