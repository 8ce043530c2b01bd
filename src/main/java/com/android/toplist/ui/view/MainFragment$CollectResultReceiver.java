/*
 * Applies the reply to a collect toggle for one item. On result code 1 it reads the user's and the
 * item's favor counts (0 when absent), copies the strings under the OPENID and OPENTOKEN keys into
 * TopListApplication's static fields and updates UserSession. It then writes the item's new state
 * to the provider and to mFavorAdapter and asks the fragment's listener to update its count. Any
 * other code is only logged.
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

class MainFragment$CollectResultReceiver extends ResultReceiver
{

    protected void onReceiveResult(int resultCode, Bundle resultData)
    {
        Logger.e(MainFragment.TAG, (new StringBuilder("onReceiveResult::resultCode = ")).append(resultCode).toString());
        if(resultCode == 1)
        {
            long favor_count = resultData.getLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", 0L);
            final long itemFavorCore = resultData.getLong("com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT", 0L);
            long favorType = resultData.getLong("com.android.toplist.extra.EXTRA_COLLECT_ACTION_TYPE", 0L);
            TopListApplication.spareStringOne = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENID");
            TopListApplication.spareStringTwo = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENTOKEN");
            UserSession.getInstance().updateFavorCount(favor_count);
            Logger.e(MainFragment.TAG, (new StringBuilder("favor_count = ")).append(favor_count).toString());
            (new TopListProviderHelper()).updateItemFavor(fragment.getContext(), itemId, !isCollected, itemFavorCore);
            fragment.mFavorAdapter.updateCollectState(itemId, !isCollected, itemFavorCore);
            // Only MainFragment's three-argument constructor sets this listener, so it can be
            // null.
            if(fragment.mOnFragmentEventChanged != null)
                fragment.mOnFragmentEventChanged.updateCollectNum();
        }
    }

    private String itemId;
    private boolean isCollected;
    private MainFragment fragment;

    public MainFragment$CollectResultReceiver(MainFragment fragment, Handler handler, String itemId, boolean isCollected, TextView txtCollect)
    {
        super(handler);
        this.fragment = fragment;
        this.itemId = itemId;
        this.isCollected = isCollected;
    }
}
