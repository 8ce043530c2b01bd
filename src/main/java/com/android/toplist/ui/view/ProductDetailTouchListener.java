/*
 * On touch release, requests the next page of recommendations for the product if the scroll view
 * is at its bottom, that is when scrollY equals mLinearLayout's height minus the scroll view's own
 * height.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.android.toplist.io.service.IOServiceHelper;

final class ProductDetailTouchListener implements android.view.View.OnTouchListener {
    private ProductDetailActivity productDetailActivity;

    ProductDetailTouchListener(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            break;
        case MotionEvent.ACTION_UP:
            // Scrolled to the bottom: request the next page of recommendations
            if (productDetailActivity.mScrollView.getScrollY() == (productDetailActivity.mLinearLayout.getHeight() - productDetailActivity.mScrollView
                    .getHeight())) {
                new IOServiceHelper(productDetailActivity.getContext());
                // mPageIndex is raised before it is sent, so an index of 1 requests page "2".
                IOServiceHelper.getProductInfo(productDetailActivity.getContext(), productDetailActivity.uid,
                        productDetailActivity.accessToken, productDetailActivity.mProductId,
                        String.valueOf(++productDetailActivity.mPageIndex), new ProductDetailActivity$getRecommendInfoReceiver(productDetailActivity,
                                new Handler()));
            }
            break;
        case MotionEvent.ACTION_MOVE:

            break;
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls normally.
        return false;
    }
}
