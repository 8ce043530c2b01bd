/*
 * Applies the result of a collect or uncollect request for one item to the activity's list
 * adapter, the user session and the content provider. The item id and the item's state before the
 * request come in through the constructor. The new state is always taken as the opposite of that
 * earlier state. Result codes other than 1 change nothing.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.TextView;

import com.android.toplist.TopListApplication;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;

/**
 * Receives the collect / uncollect result of an item.
 */
class CollectResultReceiver extends ResultReceiver {
	private DestDetailActivity activity;
	private String                            itemId;
	private boolean                   wasCollected;

	public CollectResultReceiver(DestDetailActivity activity,
								 Handler  handler, 
								 String id, 
								 boolean collected,
								 TextView        favor) {
		super(handler);
		this.activity = activity;
		this.itemId = id;
		// This is the state before the request; every update below writes its negation.
		this.wasCollected = collected;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		 
		Logger.e(DestDetailActivity.TAG, "onReceiveResult::resultCode = " + resultCode);
		if (resultCode == 1) {
			long favorCount = resultData.getLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", 0);
			long itemFavorCount = resultData.getLong("com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT", 0);
			// All three values default to 0 when their key is absent, so a missing action type
			// skips the provider write below.
			long action = resultData.getLong("com.android.toplist.extra.EXTRA_COLLECT_ACTION_TYPE", 0);
			// Both strings go into static application fields and are null when their keys are
			// missing.
			TopListApplication.spareStringOne = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENID");
			TopListApplication.spareStringTwo = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENTOKEN");
			UserSession.getInstance().updateFavorCount(favorCount);
			Logger.e(DestDetailActivity.TAG, "favor_count = " + favorCount);
			
			// Flips the stored state together with the server's item count: an item built with
			// collected true is shown as not collected.
			activity.mFavorAdapter.updateCollectState(itemId, !wasCollected, itemFavorCount);

			// Only action 1 or -1 writes the new state and count into the provider; any other
			// action value leaves local storage as it was.
			if (action == 1) {
				TopListProviderHelper helper = new TopListProviderHelper();
				helper.updateItemFavor(activity, itemId, !wasCollected, itemFavorCount);
			} else if(action == -1) {
				TopListProviderHelper helper = new TopListProviderHelper();
				helper.updateItemFavor(activity, itemId, !wasCollected, itemFavorCount);
			}
			
		} 
		
		
	}
}
