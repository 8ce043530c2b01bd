/*
 * Requests more groups of category "2" from the activity, starting at mCareIndex as read at click
 * time.
 */
package com.android.toplist.ui.view;

import android.view.View;

final class LoadMoreCareClickListener implements View.OnClickListener {

    LoadMoreCareClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    private GroupListActivity activity;

    @Override
    public void onClick(View v) {
        activity.getMoreGroupList("2", activity.mCareIndex);
    }
}
