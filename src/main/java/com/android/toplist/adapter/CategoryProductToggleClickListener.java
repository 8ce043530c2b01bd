/*
 * Click handler bound to one list index that reports a favorite toggle for the product stored
 * there.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ProductBean;

final class CategoryProductToggleClickListener implements View.OnClickListener {
    private CategoryListAdapter adapter;
    private int position;

    CategoryProductToggleClickListener(CategoryListAdapter categorylistadapter, int i) {
        adapter = categorylistadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // Passes true when isCollected equals 1 and false for any other value, followed by the
        // same bean's itemId.
        adapter.mAdapterListener.onFavorToggle(
                adapter.mProductBeanList.get(position).isCollected == 1,
                adapter.mProductBeanList.get(position).itemId);
    }

}
