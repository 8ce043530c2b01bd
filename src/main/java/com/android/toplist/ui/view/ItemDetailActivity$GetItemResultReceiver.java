/*
 * Installs a freshly loaded item as the activity's mCurrentDataBean and calls updateView to redraw
 * the whole screen. It receives getItem's reply at start-up and after each favor change; codes
 * other than 1 are only logged, so the current view stays as it was.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.util.Logger;

class ItemDetailActivity$GetItemResultReceiver extends ResultReceiver {
    private ItemDetailActivity activity;

    public ItemDetailActivity$GetItemResultReceiver(ItemDetailActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(ItemDetailActivity.TAG, "onReceiveResult::resultCode = " + resultCode);
        if (resultCode == 1) {
            this.activity.mCurrentDataBean = resultData.getParcelable("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA");
            // Each picture bean gets its parent item's id before updatePushData attaches the
            // pictures to pager pages as view tags.
            for (int i = 0; i < this.activity.mCurrentDataBean.itemPics.size(); i++) {
                this.activity.mCurrentDataBean.itemPics.get(i).itemId = this.activity.mCurrentDataBean.itemId;
            }
            this.activity.updateView();
            Logger.e(ItemDetailActivity.TAG,"-GetItemResultReceiver---STATUS_SUCCESS--");
        }
    }
}
