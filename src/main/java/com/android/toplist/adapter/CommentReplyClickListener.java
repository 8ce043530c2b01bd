/*
 * Click handler bound to one comment index. On tap it gathers the reply context from that comment
 * and hands it to the adapter listener's reply callback.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemCommentBean;
import com.android.toplist.util.Logger;

final class CommentReplyClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private int position;

    CommentReplyClickListener(CommentListAdapter commentlistadapter, int i) {
        adapter = commentlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // All four values are read separately from the same bean at the stored index when the tap
        // happens.
        String id = adapter.mCommentBeanList.get(position).userId;
        String commentId = adapter.mCommentBeanList.get(position).commentId;
        String replyToUserName = adapter.mCommentBeanList.get(position).replyToUser;
        String replyToUserId = adapter.mCommentBeanList.get(position).replyToUserId;
        // Each value is logged at error level under the adapter's tag before the callback runs.
        // StringBuilder.append prints a null field as null rather than failing.
        Logger.e(CommentListAdapter.TAG, (new StringBuilder("--onItemClicked--userID=")).append(id).toString());
        Logger.e(CommentListAdapter.TAG,
                (new StringBuilder("--onItemClicked--commentID=")).append(commentId).toString());
        Logger.e(CommentListAdapter.TAG,
                (new StringBuilder("--onItemClicked--toReplyUserName=")).append(replyToUserName).toString());
        Logger.e(CommentListAdapter.TAG,
                (new StringBuilder("--onItemClicked--toReplyUserID=")).append(replyToUserId).toString());
        // Argument order is user id, comment id, reply-to user name, then reply-to user id.
        adapter.mAdapterListener.onReplyClicked(id, commentId, replyToUserName, replyToUserId);
    }

}
