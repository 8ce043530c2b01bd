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
		// txt_del confirms deleting commentId, and txt_cancel only closes the popup. Other ids
		// are ignored and leave the popup open.
		if (view.getId() == R.id.txt_del) {
            activity.deleteComment(commentId);
            activity.commentDeletePopupWindow.dismiss();
        } else if (view.getId() == R.id.txt_cancel) {
        	activity.commentDeletePopupWindow.dismiss();
        }
	}
	
}
