/*
 * Reacts only to login broadcasts whose extra_login_type is 2 by opening GetWeiboFriendsActivity
 * from the base activity; a missing extra reads as -1 and is ignored.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BaseWeiboLoginReceiver extends BroadcastReceiver {

	private BaseActivity activity; 
	BaseWeiboLoginReceiver(BaseActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {

		int iType = intent.getIntExtra("extra_login_type", -1);
		if (iType == 2) {

			// The static BaseActivity.mHasStart flag is set before launching, so later broadcasts
			// skip the launch while it stays true.
			if (!BaseActivity.mHasStart) {
				BaseActivity.mHasStart = true;
				GetWeiboFriendsActivity.startActivity(activity);
			}
		}

	}

}
