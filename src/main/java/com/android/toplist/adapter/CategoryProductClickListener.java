/*
 * Click handler bound to one list index. On tap it looks up the product at that index and passes
 * its productId to the listener's share callback.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ProductBean;

final class CategoryProductClickListener implements View.OnClickListener {
    private CategoryListAdapter adapter;
    private int position;

    CategoryProductClickListener(CategoryListAdapter categorylistadapter, int i) {
        adapter = categorylistadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        adapter.mAdapterListener.onShareClick(adapter.mProductBeanList.get(position).productId);
    }

}
