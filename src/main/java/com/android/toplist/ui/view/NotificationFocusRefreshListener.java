/*
 * Starts the focus list fragment's doPullDown when the pull-to-refresh library calls its refresh
 * callback a().
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class NotificationFocusRefreshListener implements OnRefreshListener {
    private NotificationFocusListFragment fragment;

    NotificationFocusRefreshListener(NotificationFocusListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.doPullDown();
    }
}
