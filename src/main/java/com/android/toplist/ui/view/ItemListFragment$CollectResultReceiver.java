/*
 * Applies the outcome of a collect (favor or unfavor) request for one item to every place that
 * shows it. The item id and its favored state are captured before the request, so on success the
 * new state is the inverse of that flag. On code 1 it updates the session's favor count, then the
 * local provider row, then the list adapter, then the host's personal info, in that order. Code 2
 * shows a failure toast, and any other code does nothing.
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

class ItemListFragment$CollectResultReceiver extends ResultReceiver
{
	private ItemListFragment fragment = null;
	
	private String itemId = null;
	
	/**
	 * State of the item before the request; the success path writes !favored as its new state.
	 */
	private boolean favored = false;
	
	public ItemListFragment$CollectResultReceiver(final ItemListFragment f, Handler h, final String itemId, final boolean favored) {
        super(h);
        this.fragment = f;
        this.itemId = itemId;
        this.favored = favored;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle data) {
    	Logger.e(ItemListFragment.TAG, "onReceiveResult::resultCode = " + resultCode);
        if (resultCode == 1) {
        	// Missing counts default to 0, so a reply without them sets the user and item counts
        	// to zero instead of leaving them unchanged.
        	final long favoredCount = data.getLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", 0);
        	final long itemFavoredCount = data.getLong("com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT", 0);
        	final long actionType = data.getLong("com.android.toplist.extra.EXTRA_COLLECT_ACTION_TYPE", 0);
        	
        	// Copies the reply's strings into application-wide static fields; an absent key stores
        	// null and replaces the previous value.
        	TopListApplication.spareStringOne = data.getString("com.android.toplist.extra.ACTION_REGIST_OPENID");
        	TopListApplication.spareStringTwo = data.getString("com.android.toplist.extra.ACTION_REGIST_OPENTOKEN");
        	
        	// 1. 更新用户favor信息.
        	UserSession.getInstance().updateFavorCount(favoredCount);
        	Logger.e(ItemListFragment.TAG, "favor_count = "+favoredCount);
        	// 2. 更新本地item数据.
        	new TopListProviderHelper().updateItemFavor(fragment.getContext(), itemId, !favored, itemFavoredCount);
        	
        	// 3. 通知Adatper
        	fragment.mFavorAdapter.updateCollectState(itemId, !favored, itemFavoredCount);
        	
        	// 4. request refresh home page userinfo
        	fragment.mUpdateListener.updatePersonalInfo();
        	
        } else if (resultCode == 2) {
            Toast.makeText(fragment.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
        }
    }
}
