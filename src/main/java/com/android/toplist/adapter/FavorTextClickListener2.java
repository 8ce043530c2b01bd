/*
 * Click handler that passes the string captured at construction to the listener's onUserClick,
 * with no list position involved.
 */
package com.android.toplist.adapter;

import android.view.View;

final class FavorTextClickListener2 implements View.OnClickListener {
    private FavorListAdapter adapter;
    private String text;

    FavorTextClickListener2(FavorListAdapter favorlistadapter, String s) {
        adapter = favorlistadapter;
        text = s;
    }

    @Override
    public final void onClick(View v) {
        adapter.mAdapterListener.onUserClick(text);
    }

}
