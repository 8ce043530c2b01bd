/*
 * Opens group detail for a tapped recommend-list row, looked up in groupThree's data.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.widget.AdapterView;

final class RecommendItemClickListener implements AdapterView.OnItemClickListener {

    RecommendItemClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    private GroupListActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows give a negative offset and are skipped; with one header, position 1 maps to
        // data index 0.
        if (position - activity.mRecommendList.getHeaderViewsCount() >= 0) {
            GroupDetailActivity.startActivity(activity, activity.mGroupList.groupThree.data.get( position - activity.mRecommendList.getHeaderViewsCount()).groupId);
        }
    }
}
