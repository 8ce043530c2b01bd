/*
 * Receives count broadcasts and passes the item, care-item and rank counts to ToplistMainActivity,
 * which updates the red prompts on its bottom bar.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.toplist.util.Logger;

final class ToplistItemCountReceiver extends BroadcastReceiver {

	private ToplistMainActivity activity;
	ToplistItemCountReceiver(ToplistMainActivity aActivity){
		this.activity = aActivity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {

		// The item count is read twice, once for this log and once below, and any missing extra
		// reads as 0.
		Logger.e(ToplistMainActivity.TAG,
				      "---Toplistmainactivity-EXTRA_ITEM_COUNT--"
		        + intent.getLongExtra("com.android.toplist.EXTRA_ITEM_COUNT", 0));
		
		long lItemCount = intent.getLongExtra("com.android.toplist.EXTRA_ITEM_COUNT", 0);
		long lCareItemCount = intent.getLongExtra("com.android.toplist.EXTRA_CARE_COUNT", 0);
		// The EXTRA_RANK_COUNT value is passed as the third, care-user, argument.
		long lCareUserCount = intent.getLongExtra("com.android.toplist.EXTRA_RANK_COUNT", 0);
		activity.updateBottomRedpromptState(lItemCount, lCareItemCount, lCareUserCount);
	}
}
