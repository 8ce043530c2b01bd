/*
 * Click handler that forwards any tap to the adapter's listener as a declare event, ignoring which
 * view was tapped.
 */
package com.android.toplist.adapter;

import android.view.View;

final class CategoryAddClickListener implements View.OnClickListener {
    private CategoryListAdapter adapter;

    CategoryAddClickListener(CategoryListAdapter categorylistadapter) {
        adapter = categorylistadapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.mAdapterListener.onDeclareClick();
    }

}
