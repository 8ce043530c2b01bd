/*
 * Opens group detail for a tapped care-list row, looked up in groupTwo's data.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.widget.AdapterView;

final class CareItemClickListener implements AdapterView.OnItemClickListener {

    CareItemClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    private GroupListActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows give a negative offset and are skipped; with one header, position 3 opens
        // data index 2.
        if (position - activity.mCareList.getHeaderViewsCount() >= 0) {
            GroupDetailActivity.startActivity(activity, activity.mGroupList.groupTwo.data.get( position - activity.mCareList.getHeaderViewsCount()).groupId);
        }
    }
}
