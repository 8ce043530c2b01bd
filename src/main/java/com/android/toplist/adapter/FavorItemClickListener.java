/*
 * Click handler bound to one favorites index that hands the whole bean at that index to the
 * listener's onItemClick.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemDataBean;

final class FavorItemClickListener implements View.OnClickListener {
    private FavorListAdapter adapter;
    private int position;

    FavorItemClickListener(FavorListAdapter favorlistadapter, int i) {
        adapter = favorlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        adapter.mAdapterListener.onItemClick(adapter.mFavorList.get(position));
    }

}
