/*
 * Opens the detail screen for the group at a fixed adapter position.
 */
package com.android.toplist.ui.view;

import android.view.View;

final class GroupItemClickListener implements View.OnClickListener {

    GroupItemClickListener(GroupListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private GroupListAdapter adapter;

    private int position;

    @Override
    public void onClick(View v) {
        // The position is captured at bind time, so groups must still hold that index when the
        // click arrives.
        String id = adapter.groups.get(position).groupId;
        GroupDetailActivity.startActivity(adapter.activity,id);
    }

}
