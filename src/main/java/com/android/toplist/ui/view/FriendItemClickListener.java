/*
 * Opens the personal info screen for the tapped friend, looking up the user id in mFansCareList by
 * row position.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.widget.AdapterView;

import com.android.toplist.bean.FansCareBean;

final class FriendItemClickListener implements AdapterView.OnItemClickListener {
	private GetFriendActivity activity;

	FriendItemClickListener(final GetFriendActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// The row position indexes mFansCareList directly, so the list rows and the adapter rows
		// must stay aligned, with no header rows offsetting them.
		PersonalInfoActivity.startActivity(this.activity, this.activity.mFansCareList
				.get(position).userId, 0);
	}
}
