/*
 * Click handler bound to one index in the user's comment list that opens the item detail screen
 * for the item that comment belongs to.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemCommentBean;
import com.android.toplist.ui.view.ItemDetailActivity;

final class UserCommentDetailClickListener implements View.OnClickListener {
    private UserCommentListAdapter adapter;
    private int position;

    UserCommentDetailClickListener(UserCommentListAdapter usercommentlistadapter, int i) {
        adapter = usercommentlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // itemId, picWidth and picHeight are each read from the bean at the stored index at tap
        // time.
        ItemDetailActivity.startActivity(adapter.mContext,
                adapter.mCommentBeanList.get(position).itemId,
                adapter.mCommentBeanList.get(position).picWidth,
                adapter.mCommentBeanList.get(position).picHeight);
    }

}
