/*
 * Puts a loaded comment list on screen: it replaces mCommentItemBeanList, hands it to
 * mCommentListAdapter, and sets the comment label, the counter and mCurrentDataBean.commentCount
 * to the list's size. It serves updateView, the comment post and the comment delete, and relies on
 * updateView having created mCommentListAdapter.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.util.Logger;

class ItemDetailActivity$GetCommentListResultReceiver extends ResultReceiver {
    private ItemDetailActivity activity;

    public ItemDetailActivity$GetCommentListResultReceiver(ItemDetailActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(ItemDetailActivity.TAG, "GetCommentListResultReceiver onReceiveResult::resultCode = " + resultCode);
        if (resultCode == 1) {
            if (resultData.containsKey("com.android.toplist.EXTRA_GET_COMMENTLIST_DATA")) {
                this.activity.mCommentItemBeanList = resultData.getParcelableArrayList("com.android.toplist.EXTRA_GET_COMMENTLIST_DATA");
                this.activity.mCommentListAdapter.setCommentBeanList(this.activity.mCommentItemBeanList);
                // The count is the size of the list this request returned; for 3 comments the
                // label is formatted with 3, the counter shows "3" and the bean's commentCount
                // becomes 3.
                String str = this.activity.getResources().getString(R.string.string_comment_num, this.activity.mCommentItemBeanList.size());
                this.activity.mCommentNum.setText(str);

                this.activity.mCurrentDataBean.commentCount = this.activity.mCommentItemBeanList.size();
                this.activity.commentCount.setText(String.valueOf(this.activity.mCommentItemBeanList.size()));
            } else {
                // Without the list key, only an entirely empty bundle is read as no comments; a
                // non-empty bundle lacking the key leaves the list and counters as they were.
                if (resultData.isEmpty()) {
                    this.activity.mCommentItemBeanList.clear();
                    this.activity.mCommentListAdapter.setCommentBeanList(this.activity.mCommentItemBeanList);
                    String str = this.activity.getResources().getString(R.string.string_comment_num, 0);
                    this.activity.mCommentNum.setText(str);

                    this.activity.mCurrentDataBean.commentCount = 0;

                    this.activity.commentCount.setText("0");
                }
            }
        } else if (resultCode == 2) {
            Toast.makeText(this.activity,"亲，连不上网，请检查一下网络啦",Toast.LENGTH_SHORT).show();
        }
    }
}
