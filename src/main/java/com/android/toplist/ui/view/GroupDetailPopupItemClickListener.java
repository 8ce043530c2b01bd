/*
 * Maps the group detail popup's buttons to taking a photo, picking from the album or writing text.
 * Each action starts first, and then the popup is hidden.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.widget.GroupShowPopupWindow$IPopupwindowItemClickListener;

final class GroupDetailPopupItemClickListener implements
		GroupShowPopupWindow$IPopupwindowItemClickListener {
	private GroupDetailActivity activity;

	GroupDetailPopupItemClickListener(final GroupDetailActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public final void onItemClick(View view) {
		if (view.getId() == R.id.eachlocalimage_option) {
			this.activity.startImageCapture();
			this.activity.mShowPopupWindow.hidePopupWindow();
		} else if (view.getId() == R.id.eachlocal_option) {
			this.activity.startImageAlbum();
			this.activity.mShowPopupWindow.hidePopupWindow();
		} else if (view.getId() == R.id.btn_from_txt) {
			this.activity.startTxtShow();
			this.activity.mShowPopupWindow.hidePopupWindow();
		} else if (view.getId() == R.id.btn_cancel_write) {
			// Cancel only hides the popup; view ids not listed here leave it showing.
			this.activity.mShowPopupWindow.hidePopupWindow();
		}
	}
}
