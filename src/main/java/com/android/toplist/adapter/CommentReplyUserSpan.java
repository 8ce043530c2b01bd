/*
 * Clickable text span bound to one comment index that reports the comment's reply-to user id, not
 * its author's id, through onCommentClicked.
 */
package com.android.toplist.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.toplist.bean.ItemCommentBean;

final class CommentReplyUserSpan extends ClickableSpan {
    private CommentListAdapter adapter;
    private int position;

    CommentReplyUserSpan(CommentListAdapter commentlistadapter, int i) {
        adapter = commentlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View arg0) {
        adapter.mAdapterListener.onCommentClicked(adapter.mCommentBeanList.get(position).replyToUserId);
    }

    @Override
    public final void updateDrawState(TextPaint arg0) {
        // Because super is not called, the default link styling is skipped, and the underline is
        // explicitly turned off.
        arg0.setUnderlineText(false);
    }

}
