/*
 * Runs a one-time automatic refresh on MainFragment: when the fragment's auto-refresh flag is set,
 * it clears the flag, shows the swipe spinner and starts the pull-down load.
 */
package com.android.toplist.ui.view;

final class AutoRefreshRunnable implements Runnable {
    private MainFragment fragment;

    AutoRefreshRunnable(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if(this.fragment.getAutoRefresh()) {
            this.fragment.setAutoRefresh(false);
            this.fragment.swipeRefreshLayout.setRefreshing(true);
            this.fragment.doPullDown();
        }
    }
}
