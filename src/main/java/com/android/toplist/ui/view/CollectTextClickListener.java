/*
 * Runs the same collect toggle as the collect button when the user is logged in, and shows the
 * login window otherwise. The request asks for the opposite of activity.isCollect, and the
 * receiver gets the state from before the click.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;

final class CollectTextClickListener implements OnClickListener {
	private ItemDetailActivity activity;
	CollectTextClickListener(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void onClick(View v) {
		if (UserSession.getInstance().loggedIn) {
			new IOServiceHelper(activity);
			IOServiceHelper.collectItem(activity, activity.mUid, activity.mAccessToken, activity.mCurrentItemID, !activity.isCollect,
					new ItemDetailActivity$CollectResultReceiver(activity, new Handler(), activity.mCurrentItemID, activity.isCollect));
		} else {
			activity.showLoginWindow();
		}
	}
}
