/*
 * Completes a comment post sent from the send button. With code 1 it empties and unfocuses the
 * input box, reloads the comment list through GetCommentListResultReceiver so the new comment and
 * counts appear, and shows the success toast. Code 2 shows a network-failure toast and other codes
 * do nothing.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.util.Logger;

class ItemDetailActivity$PostCommentResultReceiver extends ResultReceiver {
    private ItemDetailActivity activity;

    public ItemDetailActivity$PostCommentResultReceiver(ItemDetailActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(ItemDetailActivity.TAG, "PostCommentResultReceiver onReceiveResult::resultCode = " + resultCode);
        if (resultCode == 1) {
            resultData.getParcelable("com.android.toplist.EXTRA_GET_COMMENTLIST_DATA");
            this.activity.mInputComment.getText().clear();
            // Focus is cleared after the text is emptied, so the box is blank and unselected once
            // the reply arrives; the keyboard was already hidden when the post was sent.
            this.activity.mInputComment.clearFocus();
            new IOServiceHelper(this.activity);
            IOServiceHelper.getItemCommentList(this.activity, this.activity.mAccessToken, this.activity.mUid, 0, 1,
                            this.activity.mCurrentItemID, new ItemDetailActivity$GetCommentListResultReceiver(this.activity, new Handler()));
            Toast.makeText(this.activity.mContext, "评论成功，哦耶", Toast.LENGTH_SHORT).show();
            Logger.e(ItemDetailActivity.TAG, "-PostCommentResultReceiver---STATUS_SUCCESS--");

        } else if (resultCode == 2) {
            Toast.makeText(this.activity.mContext, "评论失败，请检查手机网络", Toast.LENGTH_SHORT).show();
        }
    }
}
