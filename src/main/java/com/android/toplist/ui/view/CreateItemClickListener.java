/*
 * Opens group detail for a tapped created-list row, looked up in groupOne's data.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.widget.AdapterView;

final class CreateItemClickListener implements AdapterView.OnItemClickListener {

    CreateItemClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    private GroupListActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions inside the header rows are ignored; with two headers, position 2 maps to data
        // index 0.
        if (position - activity.mCreateList.getHeaderViewsCount() >= 0) {
            GroupDetailActivity.startActivity(activity, activity.mGroupList.groupOne.data.get( position - activity.mCreateList.getHeaderViewsCount()).groupId);
        }
    }
}
