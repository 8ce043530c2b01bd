/*
 * Click handler bound to one comment index that passes that comment author's userId to
 * onCommentClicked, the same call the author listener makes.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemCommentBean;

final class CommentUserClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private int position;

    CommentUserClickListener(CommentListAdapter commentlistadapter, int i) {
        adapter = commentlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        adapter.mAdapterListener.onCommentClicked(adapter.mCommentBeanList.get(position).userId);
    }

}
