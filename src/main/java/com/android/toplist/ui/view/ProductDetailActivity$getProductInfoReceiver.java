/*
 * Receives the product-detail load started by ProductDetailActivity.getData and fills the page
 * from it. Whatever the result code, it first clears the store rows and ends the pull-to-refresh
 * spinner. On code 1 with a product bean it stores the bean and calls updateInfo, while a missing
 * bean or code 2 shows a toast.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.ProductBean;
import com.android.toplist.util.Logger;

class ProductDetailActivity$getProductInfoReceiver extends ResultReceiver
{
    private ProductDetailActivity activity;
    
    public ProductDetailActivity$getProductInfoReceiver(ProductDetailActivity productDetailActivity, Handler handler)
    {
        super(handler);
        activity = productDetailActivity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData)
    {
        Logger.e(ProductDetailActivity.TAG, (new StringBuilder("dy----getProductInfolResultReceiver resultCode = ")).append(resultCode).toString());
        // Clearing here matters because updateInfo appends one row per store, so a refresh would
        // otherwise stack duplicate rows.
        activity.mStoreLayout.removeAllViews();
        activity.mPullToRefreshLayout.setRefreshComplete();
        if(resultCode == 1)
        {
            ProductBean productBean = (ProductBean)resultData.getParcelable("com.android.toplist.EXTRA_PRODUCT_BEAN");
            if(productBean != null)
            {
                activity.mProductBean = productBean;
                activity.updateInfo();
            } else
            {
                Toast.makeText(activity.getBaseContext(), "\u83B7\u53D6\u5546\u54C1\u5931\u8D25", Toast.LENGTH_SHORT).show();
            }
            // Logged on code 1 even when the bean was missing.
            Logger.e(ProductDetailActivity.TAG, " dy----getProductInfolResultReceiver---success--");
        } else
        if(resultCode == 2)
        {
            Toast.makeText(activity.getBaseContext(), "\u83B7\u53D6\u5546\u54C1\u5931\u8D25", Toast.LENGTH_SHORT).show();
            Logger.e(ProductDetailActivity.TAG, "-getProductInfolResultReceiver---fail--");
        }
    }
}
