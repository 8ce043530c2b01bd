/*
 * Opens GroupDetailActivity for the group of the item shown, turning mCurrentDataBean.groupId into
 * a string with String.valueOf at click time.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.view.View.OnClickListener;

final class GroupDetailClickListener implements OnClickListener {
	private ItemDetailActivity activity;
	GroupDetailClickListener(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void onClick(View v) {
		final String s = String.valueOf(activity.mCurrentDataBean.groupId);
		GroupDetailActivity.startActivity(activity.mContext, s);
	}
}
