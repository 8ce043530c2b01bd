/*
 * Caches a group list cell's four views, which GroupListAdapter fills; the constructor keeps
 * nothing.
 */
package com.android.toplist.ui.view;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupItemViewHolder {
    public ImageView avatarView;
    public TextView titleView;
    public TextView countView;
    public TextView subtitleView;

    GroupItemViewHolder(GroupListActivity activity) {
    }
}
