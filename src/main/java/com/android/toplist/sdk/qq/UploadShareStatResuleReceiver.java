/*
 * Logs the outcome of the share statistic upload that ShareListener starts. Codes 1 and 2 each add
 * a line, and any other code logs only its raw value. Nothing else reacts to the result.
 */
package com.android.toplist.sdk.qq;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.util.Logger;

class UploadShareStatResuleReceiver extends ResultReceiver {

    public UploadShareStatResuleReceiver(QQApiUtil qqApiUtil,Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(QQApiUtil.TAG, "pw----UploadShareStatResuleReceiver resultCode = " + resultCode);
        if (resultCode == 1) {
            Logger.e(QQApiUtil.TAG, "pw----UploadShareStatResuleReceiver---success--");
        } else if (resultCode == 2) {
            Logger.e(QQApiUtil.TAG, "-UploadShareStatResuleReceiver---fail--");
        }
    }
}
