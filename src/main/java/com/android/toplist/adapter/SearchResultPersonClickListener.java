/*
 * Click handler bound to one friends-list index that opens the personal info screen for the user
 * at that index.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.FansCareBean;
import com.android.toplist.ui.view.PersonalInfoActivity;

final class SearchResultPersonClickListener implements View.OnClickListener {
    private SearchResultListAdapter adapter;
    private int position;

    SearchResultPersonClickListener(SearchResultListAdapter searchresultlistadapter, int i) {
        adapter = searchresultlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // The userId is looked up at tap time, and the trailing 0 is passed through unchanged.
        PersonalInfoActivity.startActivity(adapter.mContext,
                adapter.mWeiboFriendsList.get(position).userId, 0);
    }

}
