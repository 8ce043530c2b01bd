/*
 * Pull-to-refresh listener whose callback a reloads the group list by calling the activity's
 * getGroupList.
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class GroupListRefreshListener implements OnRefreshListener {

    GroupListRefreshListener(GroupListActivity activity) {
        this.activity = activity;
    }

    private GroupListActivity activity;

    @Override
    public void a() {
        activity.getGroupList();
    }
}
