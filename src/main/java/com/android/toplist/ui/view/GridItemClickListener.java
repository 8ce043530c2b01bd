/*
 * Opens destination detail for the tapped grid cell with type "group". It looks up the destId in
 * the fragment's mDestList by position, so the list order must match the grid's adapter order.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.widget.AdapterView;

import com.android.toplist.bean.DestDataBean;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    private MainFragment fragment;

    GridItemClickListener(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DestDetailActivity
                .startActivity(this.fragment.getActivity(), this.fragment.mDestList.get(position).destId, "group");
    }
}
