/*
 * Opens the profile of the user who posted the item shown, reading mCurrentDataBean.userId at
 * click time and passing 0 as the third argument.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.view.View.OnClickListener;

final class PersonalInfoClickListener implements OnClickListener {
	private ItemDetailActivity activity;
	PersonalInfoClickListener(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void onClick(View v) {
		PersonalInfoActivity.startActivity(activity, activity.mCurrentDataBean.userId, 0);
	}
}
