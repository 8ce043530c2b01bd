/*
 * Calls the activity's doPullDown each time the library invokes a on this OnRefreshListener.
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class PullRefreshListener implements OnRefreshListener {
    private AllFavorUsersActivity activity;

    PullRefreshListener(AllFavorUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.doPullDown();
    }
}
