/*
 * Toggles whether the item shown in ItemDetailActivity is collected if the user is logged in, and
 * shows the login window if not. The request sends the negated isCollect, and the receiver gets
 * the item id and the state from before the click.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;

final class CollectButtonClickListener implements OnClickListener {
	private ItemDetailActivity activity;
	CollectButtonClickListener(ItemDetailActivity acti) {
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
