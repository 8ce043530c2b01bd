/*
 * Opens the personal info screen, with 0 as the last argument, for the user at a fixed position in
 * the adapter's mFavorUserList.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.bean.ModeratorsBean;

final class ModeratorAvatarClickListener implements View.OnClickListener {
    private int position;
    private GroupDetailActivity$ImageAdapter adapter;

    /**
     * position is fixed at creation, so later changes to the list shift which user a tap opens.
     */
    ModeratorAvatarClickListener(GroupDetailActivity$ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // mFavorUserList must still hold an entry at position, or the index fails.
        PersonalInfoActivity.startActivity(adapter.mContext, adapter.mFavorUserList.get(position).moderatorId, 0);
    }


}
