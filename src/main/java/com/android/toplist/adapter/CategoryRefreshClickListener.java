/*
 * Click handler that asks the adapter's listener to load more. It sends no row data and ignores
 * the tapped view.
 */
package com.android.toplist.adapter;

import android.view.View;

final class CategoryRefreshClickListener implements View.OnClickListener {
    private CategoryListAdapter adapter;

    CategoryRefreshClickListener(CategoryListAdapter categorylistadapter) {
        adapter = categorylistadapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.mAdapterListener.onLoadMore();
    }

}
