/*
 * Pull-to-refresh callback for the favorites fragment; the library's refresh method a() just
 * starts the fragment's pull-down reload.
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class FavorPullDownListener implements OnRefreshListener {
    private MyFavorListFragment fragment;

    FavorPullDownListener(MyFavorListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.doPullDown();
    }
}
