/*
 * Click handler bound to one index in the adapter's friends list that opens the personal info
 * screen for that friend.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.FansCareBean;
import com.android.toplist.ui.view.PersonalInfoActivity;

final class SearchResultFansClickListener implements View.OnClickListener {
    private SearchResultListAdapter adapter;
    private int position;

    SearchResultFansClickListener(SearchResultListAdapter searchresultlistadapter, int i) {
        adapter = searchresultlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // userId is read from the bean at the stored index at tap time, and 0 is passed on as
        // given.
        PersonalInfoActivity.startActivity(adapter.mContext,
                adapter.mWeiboFriendsList.get(position).userId, 0);
    }

}
