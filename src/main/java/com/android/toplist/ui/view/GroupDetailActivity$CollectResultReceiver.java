/*
 * Handles the reply to a collect or uncollect request for one item. On result code 1 it reads the
 * new counts from the Bundle and stores them in the session, the local database and the list
 * adapter, marking the item with the opposite of the state it had when the request was sent. Any
 * other result code is ignored.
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

class GroupDetailActivity$CollectResultReceiver extends ResultReceiver {

    private GroupDetailActivity activity;
    private String itemId;
    /**
     * State of the item when the request was sent; a successful reply is taken to mean the item
     * now has the opposite state.
     */
    private boolean collected;
	
	/**
	 * Create a new ResultReceiver to receive results.
	 * 
	 * @param handler the Handler that will execute the callback
	 */
	public GroupDetailActivity$CollectResultReceiver(GroupDetailActivity activity, Handler handler,
            String itemId, boolean isCollected, TextView countView) {
		super(handler);
        this.activity = activity;
        this.itemId = itemId;
        this.collected = isCollected;
	}

	/**
	 * Called when a result is sent to this receiver
	 * 
	 * @param resultCode the status code of the result
	 * @param resultData the bundle containing the results
	 */
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(GroupDetailActivity.TAG, "onReceiveResult::resultCode = " + resultCode);

		if (resultCode == 1) {

            long userFavorCount = 0;
            long favorCount = 0;
            // Bundle.getLong yields 0 for an absent key, so a reply without counts writes 0 to the
            // session and the item.
            userFavorCount = resultData.getLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT");
            favorCount = resultData.getLong("com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT");
            long actionType = resultData.getLong("com.android.toplist.extra.EXTRA_COLLECT_ACTION_TYPE");
            // Both application fields are overwritten on every successful reply, and become null
            // when the keys are missing.
            TopListApplication.spareStringOne = resultData
                    .getString("com.android.toplist.extra.ACTION_REGIST_OPENID");
            TopListApplication.spareStringTwo = resultData
                    .getString("com.android.toplist.extra.ACTION_REGIST_OPENTOKEN");
            UserSession.getInstance().updateFavorCount(userFavorCount);
            Logger.e(GroupDetailActivity.TAG, "favor_count = " + userFavorCount);
            TopListProviderHelper dbHelper = new TopListProviderHelper();
            // Example: an item sent with collected false and a returned item count of 12 is saved
            // as collected with 12, first in the database and then in the adapter, so the row
            // redraws.
            dbHelper.updateItemFavor(activity.getContext(), itemId, !this.collected, favorCount);
            activity.mFavorAdapter.updateCollectState(this.itemId, !this.collected, favorCount);


		}

	}
}
