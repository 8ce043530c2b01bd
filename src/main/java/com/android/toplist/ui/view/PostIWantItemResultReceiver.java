/*
 * Receives the outcome of the item request that ShareGoodsActivity posts from its finish button
 * and closes that screen on success; results arrive on the Handler given to the constructor.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.util.Logger;

class PostIWantItemResultReceiver extends ResultReceiver {
    private ShareGoodsActivity activity;

    public PostIWantItemResultReceiver(ShareGoodsActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(ShareGoodsActivity.TAG, "PostIWantItemResultReceiver resultCode = " + resultCode);
        // Code 1 means success and finishes the activity, code 2 is only logged, and any other
        // code stops after the first log line.
        if (resultCode == 1) {
            Logger.e(ShareGoodsActivity.TAG, "PostIWantItemResultReceiver STATUS_SUCCESS");
            // 闭当前页面(此页面)
            activity.finish();
        } else if (resultCode == 2) {
            Logger.e(ShareGoodsActivity.TAG, "PostIWantItemResultReceiver STATUS_FAILED");
        }
    }

}
