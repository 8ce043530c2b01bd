/*
 * Turns a tap on a comment row into a call to activity.handleItemClick. It first reads the user,
 * comment, name and reply-to ids from mCommentItemBeanList at the tapped position and logs them.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.toplist.bean.ItemCommentBean;
import com.android.toplist.util.Logger;

final class CommentItemClickListener2 implements OnItemClickListener {
	private ItemDetailActivity activity;
	CommentItemClickListener2(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
		// position is used directly as the list index, so the list view's rows must match
		// mCommentItemBeanList one to one and in order.
		String userId = activity.mCommentItemBeanList.get(position).userId;
		String commentId = activity.mCommentItemBeanList.get(position).commentId;
		String strUserName = activity.mCommentItemBeanList.get(position).userName;
		String commentUserId = activity.mCommentItemBeanList.get(position).replyToUserId;
		Logger.e(ItemDetailActivity.TAG, "--mUserCommentList---userID=" + userId + "--commentID-" + commentId);
		activity.handleItemClick(userId, commentId, strUserName, commentUserId);
	}
}
