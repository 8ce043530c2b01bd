/*
 * Reloads the product detail by calling the activity's getData when the pull-to-refresh library
 * fires its callback a().
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class ProductDetailRefreshListener implements OnRefreshListener {
    private ProductDetailActivity productDetailActivity;

    ProductDetailRefreshListener(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void a() {
        productDetailActivity.getData();
    }
}
