/*
 * Shows the outcome of reportItem as a toast and touches no activity state: code 1 acknowledges
 * the report, and any other code reports failure.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class ItemDetailActivity$ReportResultReceiver extends ResultReceiver {
    private ItemDetailActivity activity;

    public ItemDetailActivity$ReportResultReceiver(ItemDetailActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(ItemDetailActivity.TAG, "--GetTodayResultReceiver--");
        // Every non-1 code takes the failure branch, not only 2 as in some of the other receivers.
        if (resultCode == 1) {
            Toast.makeText(this.activity.getContext(), "顶顶收到举报，会认真处理哒", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this.activity.getContext(), "举报失败", Toast.LENGTH_SHORT).show();
        }
    }

}
