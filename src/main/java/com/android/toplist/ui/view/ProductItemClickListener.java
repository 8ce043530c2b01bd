/*
 * Turns a tap on the product list into navigation. Product rows open product detail, and the row
 * right after the last product opens the declare screen.
 */
package com.android.toplist.ui.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.toplist.bean.ProductBean;

final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    private ToplistActivity activity;

    ProductItemClickListener(ToplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header, the product rows follow, then the footer
        if ((position > 0) && (position <= this.activity.mProductList.size()))
            activity.ToProductDetailActivity(activity.mProductList.get(position - 1).productId);
        else if (position == this.activity.mProductList.size() + 1) {
            // Example: with 3 products, positions 1 to 3 map to list indexes 0 to 2, and position
            // 4 opens this screen.
            Intent intent = new Intent(activity, DeclareActivity.class);
            activity.startActivity(intent);
        }
    }
}
