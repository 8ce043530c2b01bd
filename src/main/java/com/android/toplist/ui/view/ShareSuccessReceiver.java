/*
 * Broadcast receiver for DestDetailActivity. When the broadcast's extra_login_from equals the hash
 * of DestDetailActivity's simple name, it collects the item held in mToCollectItemId and then
 * reloads the list through doPullDown. Broadcasts for other screens are ignored.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;

final class ShareSuccessReceiver extends BroadcastReceiver {

	private DestDetailActivity activity;

	ShareSuccessReceiver(DestDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

		// If the extra is missing, the value defaults to 0.
		int fromWhere = intent.getIntExtra("extra_login_from", 0);

		if (DestDetailActivity.class.getSimpleName().hashCode() == fromWhere) {
			Logger.e(DestDetailActivity.TAG, "---DestDetail-----ACTION_WX_SHARE_SUCCESS------");

			new IOServiceHelper(activity);
			// Always asks for collection (true) and tells the receiver the earlier state was
			// false; UserSession's userInfo must not be null at this point.
			IOServiceHelper.collectItem(activity, UserSession.getInstance().userInfo.userId,
					UserSession.getInstance().userInfo.token, activity.mToCollectItemId, true,
					new CollectResultReceiver(activity, new Handler(), activity.mToCollectItemId,
							false, null));
			activity.doPullDown();
		}
	}

}
