/*
 * Passes the tag id and name of a tapped search result to the activity's chooseTag and adds no
 * logic of its own.
 */
package com.android.toplist.ui.view;

import com.android.toplist.adapter.SearchListAdapter;

final class SearchTagClickListener implements SearchListAdapter.OnSearchListAdapterClick {
    private SearchAdviseActivity activity;

    SearchTagClickListener(SearchAdviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(String tagId, String tagName) {
        this.activity.chooseTag(tagId, tagName);
    }
}
