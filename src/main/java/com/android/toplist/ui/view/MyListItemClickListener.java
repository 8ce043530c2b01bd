/*
 * Opens the item detail screen for the tapped row of the list detail activity.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.widget.AdapterView;

final class MyListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    private MyListDetailActivity activity;

    MyListItemClickListener(MyListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the list header
        if (position == 0) {
        } else {
            // Row positions count the header, so position 3 maps to mListBean index 2; the two
            // extra arguments are always 0.
            ItemDetailActivity.startActivity(activity, activity.mListBean.get(position - 1).itemId, 0, 0);
        }

    }
}
