/*
 * Sets mShow when the share-success broadcast arrives, and enables the finish button if a reason
 * is already typed. Together with ShareReasonWatcher, this enables the button once both events
 * have happened, in either order.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.toplist.util.Logger;

final class ShareSuccessReceiver3 extends BroadcastReceiver {
    private ShareGoodsActivity activity;

    ShareSuccessReceiver3(ShareGoodsActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if ("i_want_share_success_action".equals(intent.getAction())) {
            Logger.error(ShareGoodsActivity.TAG, "-------I_WANT_SHARE_SUCCESS_ACTION----");
            this.activity.mShow = true;
            if (this.activity.mHasReason) {
                this.activity.mBtnFinish.setClickable(true);
                this.activity.mBtnFinish.setEnabled(true);
            }
        }
    }
}
