/*
 * Starts the ranking fragment's doPullDown when the pull-to-refresh library calls its callback
 * a().
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class RankingRefreshListener implements OnRefreshListener {
    private RankingListFragment fragment;

    RankingRefreshListener(RankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.doPullDown();
    }

}
