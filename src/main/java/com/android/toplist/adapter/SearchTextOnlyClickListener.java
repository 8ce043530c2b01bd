/*
 * Click handler for entries that have only text. It logs the text and passes it to onItemClick as
 * both the text and the id.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.util.Logger;

final class SearchTextOnlyClickListener implements View.OnClickListener {
    private SearchListAdapter adapter;
    private String text;

    SearchTextOnlyClickListener(SearchListAdapter searchlistadapter, String s) {
        adapter = searchlistadapter;
        text = s;
    }

    @Override
    public final void onClick(View v) {
        Logger.e(SearchListAdapter.TAG,
                (new StringBuilder()).append("-------------------showText=").append(text).toString());
        // For example, captured text "shoes" arrives as onItemClick("shoes", "shoes").
        adapter.mOnserAdapterClick.onItemClick(text, text);
    }

}
