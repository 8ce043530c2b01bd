/*
 * Requests more groups of category "3" from the activity, starting at mRecommendIndex as read at
 * click time.
 */
package com.android.toplist.ui.view;

import android.view.View;

final class LoadMoreRecommendClickListener implements View.OnClickListener {

    LoadMoreRecommendClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    private GroupListActivity activity;

    @Override
    public void onClick(View v) {
        activity.getMoreGroupList("3", activity.mRecommendIndex);
    }
}
