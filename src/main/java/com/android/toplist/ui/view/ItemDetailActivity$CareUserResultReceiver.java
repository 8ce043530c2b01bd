/*
 * Reports the result of the care request sent by careItemUser as a toast on the Handler's thread.
 * Unlike the care/uncare receiver, it leaves mCurrentCareType, the follow button and
 * mCurrentDataBean untouched, so a success changes nothing on screen but the toast.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class ItemDetailActivity$CareUserResultReceiver extends ResultReceiver {
    private ItemDetailActivity activity;

    public ItemDetailActivity$CareUserResultReceiver(ItemDetailActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(ItemDetailActivity.TAG, "--GetFansCareListResultReceiver--resultCode=" + resultCode);
        // Code 1 with the care bundle present is the only success path; a missing bundle is logged
        // as empty.
        if (resultCode == 1) {
            if (resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA")) {
                resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
                Toast.makeText(this.activity.getContext(), "操作成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                Logger.e(ItemDetailActivity.TAG, "--GetFansCareListResultReceiver--is empty");
            }
        } else {
            Toast.makeText(this.activity.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
        }
    }
}
