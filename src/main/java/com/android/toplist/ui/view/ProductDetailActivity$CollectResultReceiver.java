/*
 * Applies the outcome of a favorite toggle. It is built with the item id and the state shown
 * before the click. When the service reports code 1, it stores the new favorite counts, saves the
 * two returned strings on TopListApplication, writes the flipped state to the content provider and
 * refreshes the activity's button. Code 2 only shows a toast, and any other code is just logged.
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

class ProductDetailActivity$CollectResultReceiver extends ResultReceiver
{
    private ProductDetailActivity activity;
    private String itemId;
    /**
     * The favorite state before the request; the requested state is its negation.
     */
    private boolean isChecked;
    
    public ProductDetailActivity$CollectResultReceiver(ProductDetailActivity productDetailActivity, Handler handler, String itemId , boolean isChecked)
    {
        super(handler);
        activity = productDetailActivity;
        this.itemId = itemId;
        this.isChecked = isChecked;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData)
    {
        Logger.e(ProductDetailActivity.TAG, (new StringBuilder("onReceiveResult::resultCode = ")).append(resultCode).toString());
        // Example: isChecked false means a favorite was requested, so the provider gets true with
        // the returned item count and the button turns checked.
        if(resultCode == 1)
        {
            long favorCount = resultData.getLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", 0L);
            long itemCount = resultData.getLong("com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT", 0L);
            TopListApplication.spareStringOne = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENID");
            TopListApplication.spareStringTwo = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENTOKEN");
            UserSession.getInstance().updateFavorCount(favorCount);
            Logger.e(ProductDetailActivity.TAG, (new StringBuilder("favor_count = ")).append(favorCount).toString());
            
            TopListProviderHelper helper = new TopListProviderHelper();
            helper.updateItemFavor(activity.getContext(), itemId, !isChecked,itemCount);
            
            // This assigns the requested state, so it matches what was stored above.
            activity.mIsChecked = !isChecked;
            activity.updateFavorBtnState();
        } else
        if(resultCode == 2)
            Toast.makeText(activity.getContext(), "\u64CD\u4F5C\u5931\u8D25", Toast.LENGTH_SHORT).show();
    }
}
