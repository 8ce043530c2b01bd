/*
 * Click handler that logs its captured text and id, then passes both to the search adapter's
 * onItemClick.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.util.Logger;

final class SearchKeywordClickListener implements View.OnClickListener {
    private String id;
    private SearchListAdapter adapter;
    private String text;

    SearchKeywordClickListener(SearchListAdapter searchlistadapter1, String s, String s1) {
        adapter = searchlistadapter1;
        text = s;
        id = s1;
    }

    @Override
    public final void onClick(View v) {
        Logger.e(SearchListAdapter.TAG, (new StringBuilder()).append("-------------------showText=").append(text)
                .append("-----id=").append(id).toString());
        // Text goes first and id second. Both were fixed at construction and are not looked up in
        // any list.
        adapter.mOnserAdapterClick.onItemClick(text, id);
    }

}
