/*
 * Receives the comment list adapter's callbacks for ItemDetailActivity. A tap on a comment opens
 * that user's profile. A reply tap is logged and passed to handleItemClick with all four values
 * unchanged.
 */
package com.android.toplist.ui.view;

import com.android.toplist.adapter.CommentListAdapter.OnAdapterItemListener;
import com.android.toplist.util.Logger;

final class CommentAdapterItemListener implements OnAdapterItemListener {
	private ItemDetailActivity activity;
	CommentAdapterItemListener(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void onCommentClicked(String userId) {
		PersonalInfoActivity.startActivity(activity, userId, 0);
	};

	@Override
	public void onReplyClicked(String mUserId, String commentId, String userName, String commentUserId) {
		Logger.e(ItemDetailActivity.TAG, "--mCommentListAdapter---userID=" + mUserId + "--commentID-" + commentId);
		activity.handleItemClick(mUserId, commentId, userName, commentUserId);
	};
}
