package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.widget.CommentDeletePopupWindow$IPopupwindowItemClickListener;

final class CommentDeleteClickListener implements CommentDeletePopupWindow$IPopupwindowItemClickListener {
	private ItemDetailActivity activity;
	private String commentId;
	CommentDeleteClickListener(ItemDetailActivity acti, String cID) {
		this.activity = acti;
		this.commentId = cID;
	}
	@Override
	public void onItemClick(View view) {
		// care_btn confirms deleting commentId, and btn_quxiao only closes the popup. Other ids
		// are ignored and leave the popup open.
		if (view.getId() == R.id.care_btn) {
            activity.deleteComment(commentId);
            activity.commentDeletePopupWindow.dismiss();
        } else if (view.getId() == R.id.btn_quxiao) {
        	activity.commentDeletePopupWindow.dismiss();
        }
	}
	
}
