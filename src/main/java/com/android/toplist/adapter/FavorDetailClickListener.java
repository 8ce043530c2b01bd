/*
 * Click handler bound to one favorites index that opens the group detail screen for the entry at
 * that index.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.ui.view.GroupDetailActivity;

final class FavorDetailClickListener implements View.OnClickListener {
    private FavorListAdapter adapter;
    private int position;

    FavorDetailClickListener(FavorListAdapter favorlistadapter, int i) {
        adapter = favorlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // groupId is converted with String.valueOf, because the screen is started with a String
        // id.
        GroupDetailActivity.startActivity(adapter.mContext,
                String.valueOf(adapter.mFavorList.get(position).groupId));
    }

}
