/*
 * Handles the result of deleteComment: on code 1 it shows the deleted toast and reloads the
 * comment list, and any other code shows the delete-failed toast.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.util.Logger;

class ItemDetailActivity$DeleteCommentResultReceiver extends ResultReceiver {
    private ItemDetailActivity activity;

    public ItemDetailActivity$DeleteCommentResultReceiver(ItemDetailActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(ItemDetailActivity.TAG, "--DeleteCommentResultReceiver--");
        if (resultCode == 1) {
            Toast.makeText(this.activity.getContext(), "删除成功", Toast.LENGTH_SHORT).show();

            new IOServiceHelper(this.activity);
            // Reloads with the same arguments updateView uses (0, 1 and the current item).
            // GetCommentListResultReceiver then rewrites the list, the label and both counters, so
            // the removed comment disappears.
            IOServiceHelper.getItemCommentList(this.activity, this.activity.mAccessToken, this.activity.mUid, 0, 1, this.activity.mCurrentItemID,
                            new ItemDetailActivity$GetCommentListResultReceiver(this.activity, new Handler()));
        } else {
            Toast.makeText(this.activity.getContext(), "删除失败", Toast.LENGTH_SHORT).show();
        }
    }
}
