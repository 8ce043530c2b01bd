/*
 * Handles the result of a collect or uncollect request for one item. On result code 1 it copies
 * the user's new total favor count into UserSession. It flips the item's collected state in the
 * activity's adapter, using the new per-item count. For action types 1 and -1 it writes the same
 * state to the local provider. It also stores two strings from the result in static fields of
 * TopListApplication. Any other result code is ignored.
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

class BrandDetailActivity$CollectResultReceiver extends ResultReceiver {
	private BrandDetailActivity mActivity;
	
	private String mItemId;
	
	/**
	 * State before the request was sent. The new state is always its negation: if this is true,
	 * the adapter and provider are given false.
	 */
	private boolean mCollected;

	public BrandDetailActivity$CollectResultReceiver(BrandDetailActivity activity, Handler handler, String itemId, boolean collected, TextView collectView)
	{
		super(handler);
		mActivity = activity;
		mItemId = itemId;
		mCollected = collected;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData)
	{
		Logger.e(BrandDetailActivity.TAG, "onReceiveResult::resultCode = " + resultCode);
		if (resultCode == 1)
		{
			// A missing key reads as 0. An action type of 0, or any value other than 1 or -1,
			// updates the adapter but skips the provider write.
			long favorCount = resultData.getLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", 0);
			long itemFavorCount = resultData.getLong("com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT", 0);
			long actionType = resultData.getLong("com.android.toplist.extra.EXTRA_COLLECT_ACTION_TYPE", 0);
			
			TopListApplication.spareStringOne = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENID");
			TopListApplication.spareStringTwo = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENTOKEN");
			
			UserSession.getInstance().updateFavorCount(favorCount);
			
			Logger.e(BrandDetailActivity.TAG, "favor_count = " +favorCount);
			
			mActivity.mFavorAdapter.updateCollectState(mItemId, !mCollected, itemFavorCount);
			
			if (actionType == 1)
			{
				new TopListProviderHelper();
				TopListProviderHelper.updateItemFavor(mActivity, mItemId, mCollected ? false : true, itemFavorCount);
			} else if (actionType == -1)
			{
				new TopListProviderHelper();
				TopListProviderHelper.updateItemFavor(mActivity, mItemId, mCollected ? false : true, itemFavorCount);
			}
		}
	}

}
