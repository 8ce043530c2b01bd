/*
 * Click handler bound to one index in the user's comment list that opens the personal info screen
 * for that comment's author.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemCommentBean;
import com.android.toplist.ui.view.PersonalInfoActivity;

final class UserCommentAuthorClickListener implements View.OnClickListener {
    private UserCommentListAdapter adapter;
    private int position;

    UserCommentAuthorClickListener(UserCommentListAdapter usercommentlistadapter, int i) {
        adapter = usercommentlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // The author's userId is read from the bean at the stored index when tapped, and 0 is
        // passed on as given.
        PersonalInfoActivity.startActivity(adapter.mContext,
                adapter.mCommentBeanList.get(position).userId, 0);
    }

}
