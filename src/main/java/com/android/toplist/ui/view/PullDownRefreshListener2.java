/*
 * Pull-to-refresh callback for MainFragment; the library's refresh method a() just starts the
 * fragment's pull-down reload.
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class PullDownRefreshListener2 implements OnRefreshListener {
    private MainFragment fragment;

    PullDownRefreshListener2(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.doPullDown();
    }
}
