/*
 * Applies the result of a collect or uncollect request for one item to the session, the content
 * provider, the fragment's adapter and its event listener. The constructor's isFavor is the item's
 * state before the request, so every update writes the inverse.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.TopListApplication;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;

class MyFavorListFragment$CollectResultReceiver extends ResultReceiver {
	private String itemId;
	private MyFavorListFragment fragment;
	private boolean favored;
	public MyFavorListFragment$CollectResultReceiver(MyFavorListFragment fragment, Handler handler, String itemId, boolean isFavor) {
		super(handler);
		this.fragment = fragment;
		this.itemId = itemId;
		this.favored = isFavor;
	}
    
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(MyFavorListFragment.TAG, "onReceiveResult::resultCode = " + resultCode);
		long favor_count = 0;
		// On code 1 any missing count defaults to 0, and that 0 is then written to the session and
		// the provider. Example: favored true and an item count of 5 marks the item uncollected
		// with count 5 everywhere. Code 2 shows a toast; any other code changes nothing.
		if (resultCode == 1) {
			favor_count = resultData.getLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", 0);
			long favor_item_count = resultData.getLong("com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT", 0);
			resultData.getLong("com.android.toplist.extra.EXTRA_COLLECT_ACTION_TYPE", 0);
			TopListApplication.spareStringOne=resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENID");
			TopListApplication.spareStringTwo=resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENTOKEN");
			UserSession.getInstance().updateFavorCount(favor_count);
			Logger.e(MyFavorListFragment.TAG, "favor_count = " + favor_count);
	
			TopListProviderHelper helper = new TopListProviderHelper();
			helper.updateItemFavor(fragment.getContext(), itemId, !favored, favor_item_count);
			// (favored?false:true) gives the same value as !favored on the line above.
			fragment.mFavorAdapter.updateCollectState(itemId, (favored?false:true), favor_item_count);
			if(fragment.mOnFragmentEventChanged != null){
				fragment.mOnFragmentEventChanged.updateCollectNum();
			}
		} else if (resultCode == 2) {
            Toast.makeText(fragment.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
		}
	}
}
