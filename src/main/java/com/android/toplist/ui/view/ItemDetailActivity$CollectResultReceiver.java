/*
 * Applies the result of a favor or unfavor request to the activity, the session and the local
 * provider. With code 1 it copies the returned favor counts and action type into mCurrentDataBean
 * and UserSession, and writes the item's favor state through TopListProviderHelper. It then calls
 * getItem, so GetItemResultReceiver replaces mCurrentDataBean and rebuilds the view. Code 2 shows
 * the failure toast; other codes are ignored.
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

class ItemDetailActivity$CollectResultReceiver extends ResultReceiver {
    private ItemDetailActivity activity;

    private String itemId;

    /**
     * True when the request removed the favorite; it is inverted into the favored flag written to
     * the provider.
     */
    private boolean unfavor;
        
    public ItemDetailActivity$CollectResultReceiver(ItemDetailActivity activity, Handler handler, String itemId, boolean unfavor) {
        super(handler);
        this.activity = activity;
        this.itemId = itemId;
        this.unfavor = unfavor;
    }
    
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(ItemDetailActivity.TAG, "onReceiveResult::resultCode = " + resultCode);
        if (resultCode == 1) {
            long favorCount = resultData.getLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", 0);
            long itemFavorCount = resultData.getLong("com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT", 0);
            // All three values default to 0 when absent. The action type is narrowed to int for
            // isCollected, which updateView compares with 1 to choose the collected icons.
            long actionType = resultData.getLong("com.android.toplist.extra.EXTRA_COLLECT_ACTION_TYPE", 0);
            this.activity.mCurrentDataBean.isCollected = (int)actionType;
            this.activity.mCurrentDataBean.itemCollect = itemFavorCount;
            String openId = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENID");
            String registToken = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENTOKEN");
            TopListApplication.spareStringOne = openId;
            TopListApplication.spareStringTwo = registToken;
            UserSession.getInstance().updateFavorCount(favorCount);
            Logger.e(ItemDetailActivity.TAG, "favor_count = " + favorCount);
            new TopListProviderHelper();
            TopListProviderHelper.updateItemFavor(this.activity.mContext, this.itemId, this.unfavor ? false : true, itemFavorCount);
            this.activity.getItem(this.activity.mCurrentItemID);
        } else if (resultCode == 2) {
            Toast.makeText(this.activity.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
        }
    }

}
