/*
 * Handles a product response used to add recommendations. On code 1 it replaces the activity's
 * product bean and appends the bean's recommendation list to the grid adapter's list, unlike
 * updateInfo, which replaces that list. Existing entries are kept, so each result adds to what the
 * grid already shows. A missing bean or code 2 shows a toast, and other codes are only logged.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.Toast;

import com.android.toplist.bean.ProductBean;
import com.android.toplist.bean.RecommendBean;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

class ProductDetailActivity$getRecommendInfoReceiver extends ResultReceiver
{
    private ProductDetailActivity activity;
    
    public ProductDetailActivity$getRecommendInfoReceiver(ProductDetailActivity productDetailActivity, Handler handler)
    {
        super(handler);
        activity = productDetailActivity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData)
    {
        Logger.e(ProductDetailActivity.TAG, (new StringBuilder("dy----getProductInfolResultReceiver resultCode = ")).append(resultCode).toString());
        if(resultCode == 1)
        {
            ProductBean productBean = (ProductBean)resultData.getParcelable("com.android.toplist.EXTRA_PRODUCT_BEAN");
            if(productBean != null)
            {
                activity.mProductBean = productBean;
                // The recommendation section is only made visible here, and nothing in this class
                // hides it again, so it stays shown once any result had entries.
                if(activity.mProductBean.recommendList.size() != 0)
                {
                    activity.mRecommendLayout.setVisibility(View.VISIBLE);
                }
                RecommendListAdapter mAdapter = activity.mAdapter;
                if(activity.mProductBean.recommendList.size() != 0)
                {
                    ArrayList<RecommendBean> recommendList = activity.mProductBean.recommendList;
                    // The adapter is notified only when entries were added, so an empty list
                    // leaves the grid untouched.
                    if(recommendList != null)
                        mAdapter.recommendList.addAll(recommendList);
                    mAdapter.notifyDataSetChanged();
                }
                
            } else
            {
                Toast.makeText(activity.getBaseContext(), "\u83B7\u53D6\u5546\u54C1\u5931\u8D25", Toast.LENGTH_SHORT).show();
            }
            Logger.e(ProductDetailActivity.TAG, " dy----getProductInfolResultReceiver---success--");
        } else
        if(resultCode == 2)
        {
            Toast.makeText(activity.getBaseContext(), "\u83B7\u53D6\u5546\u54C1\u5931\u8D25", Toast.LENGTH_SHORT).show();
            Logger.e(ProductDetailActivity.TAG, "-getProductInfolResultReceiver---fail--");
        }
    }
}
