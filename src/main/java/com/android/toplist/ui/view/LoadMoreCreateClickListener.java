/*
 * Requests more groups of category "1" from the activity, starting at mCreateIndex as read at
 * click time.
 */
package com.android.toplist.ui.view;

import android.view.View;

final class LoadMoreCreateClickListener implements View.OnClickListener {

    LoadMoreCreateClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    private GroupListActivity activity;

    @Override
    public void onClick(View v) {
        activity.getMoreGroupList("1", activity.mCreateIndex);
    }
}
