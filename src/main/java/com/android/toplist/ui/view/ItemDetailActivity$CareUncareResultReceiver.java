/*
 * Handles the reply to the care or uncare request sent by careOrUnCare, on the thread of the
 * Handler it was built with. With code 1 and the care bundle present, it stores the new care type
 * in the shared static mCurrentCareType. It then redraws the follow button through
 * updateCareBtnState, which also writes the type into mCurrentDataBean. A missing bundle or any
 * other code only shows the failure toast.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.CareUncareDataBean;
import com.android.toplist.util.Logger;

class ItemDetailActivity$CareUncareResultReceiver extends ResultReceiver {
    private ItemDetailActivity activity;

    public ItemDetailActivity$CareUncareResultReceiver(ItemDetailActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(ItemDetailActivity.TAG, "--GetFansCareListResultReceiver--resultCode=" + resultCode);
        // Only code 1 is read as success; every other code, 2 included, reaches the failure toast
        // in the outer else.
        if (resultCode == 1) {
            if (resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA")) {
                CareUncareDataBean careUncareDataBean = resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
                // Takes the first entry's type, so a non-null careTypes must be non-empty. A null
                // list falls back to 0, shown as "关注".
                if(careUncareDataBean.careTypes != null) {
                    ItemDetailActivity.mCurrentCareType = careUncareDataBean.careTypes.get(0).careType;
                } else {
                    ItemDetailActivity.mCurrentCareType = 0;
                }
                // updateCareBtnState writes into mCurrentDataBean, which careOrUnCare already
                // required to be non-null before sending.
                this.activity.updateCareBtnState(ItemDetailActivity.mCurrentCareType);
                Logger.e(ItemDetailActivity.TAG, "---care_count=" + careUncareDataBean.careCount);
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
