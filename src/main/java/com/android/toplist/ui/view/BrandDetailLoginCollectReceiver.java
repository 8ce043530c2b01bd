/*
 * Receives login broadcasts, and when the login started from BrandDetailActivity it collects the
 * item held in the activity's mToCollectItemId. It then refreshes the list with doPullDown.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;

final class BrandDetailLoginCollectReceiver extends BroadcastReceiver {

	private BrandDetailActivity activity;
	BrandDetailLoginCollectReceiver(BrandDetailActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		int iFrom = intent.getIntExtra("extra_login_from", 0);
		// extra_login_from is matched against the hash of BrandDetailActivity's simple class name;
		// other screens' hashes, or the default 0, are skipped.
		if (BrandDetailActivity.class.getSimpleName().hashCode() == iFrom) {
			new IOServiceHelper(activity);
			// Collection is requested as true here, and false is handed to the result receiver as
			// the prior state.
			IOServiceHelper.collectItem(activity,
					UserSession.getInstance().userInfo.userId,
					UserSession.getInstance().userInfo.token, activity.mToCollectItemId, true,
					new BrandDetailActivity$CollectResultReceiver(activity, new Handler(),
							activity.mToCollectItemId, false, null));

			activity.doPullDown();
		}
	}
}
