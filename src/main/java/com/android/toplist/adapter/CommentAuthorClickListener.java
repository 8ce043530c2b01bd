/*
 * Click handler bound to one comment index that reports that comment's userId to the adapter
 * listener through onCommentClicked.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemCommentBean;

final class CommentAuthorClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private int position;

    CommentAuthorClickListener(CommentListAdapter commentlistadapter, int i) {
        adapter = commentlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // The comment is looked up at tap time, so the bean at that slot when clicked supplies the
        // id.
        adapter.mAdapterListener.onCommentClicked(adapter.mCommentBeanList.get(position).userId);
    }

}
