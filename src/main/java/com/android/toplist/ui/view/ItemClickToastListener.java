/*
 * Item-click listener that only shows a short toast, using the fragment's context, with a fixed
 * text followed by the tapped position. Nothing else happens on a tap.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class ItemClickToastListener implements AdapterView.OnItemClickListener {
    private MainFragment fragment;

    ItemClickToastListener(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(this.fragment.mContext, "------\u70B9\u51FB" + position, Toast.LENGTH_SHORT).show();
    }
}
