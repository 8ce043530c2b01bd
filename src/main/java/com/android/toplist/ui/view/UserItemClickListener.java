/*
 * Opens the profile of the user on the tapped row, using position directly as the index into
 * mCurrentDataBean.favorUsers and passing 0 as the third argument.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class UserItemClickListener implements OnItemClickListener {
	private ItemDetailActivity activity;
	UserItemClickListener(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PersonalInfoActivity.startActivity(activity, activity.mCurrentDataBean.favorUsers.get(position).userId, 0);
	}
}
