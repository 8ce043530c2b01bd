/*
 * Calls the activity's toWwebViewActivity with the store captured at construction on every click,
 * the same call StoreItemClickListener makes.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.bean.StoreBean;

final class StoreLinkClickListener implements android.view.View.OnClickListener {
    private ProductDetailActivity productDetailActivity;
    private StoreBean store;

    StoreLinkClickListener(ProductDetailActivity productDetailActivity, StoreBean storeBean) {
        this.productDetailActivity = productDetailActivity;
        this.store = storeBean;
    }

    @Override
    public void onClick(View v) {

        productDetailActivity.toWwebViewActivity(store);
    }

}
