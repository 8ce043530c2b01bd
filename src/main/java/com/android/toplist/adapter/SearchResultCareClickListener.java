/*
 * Click handler that starts a care or uncare request through IOServiceHelper for the captured text
 * and id. The result is delivered to a receiver that carries the captured action type.
 */
package com.android.toplist.adapter;

import android.os.Handler;
import android.view.View;

import com.android.toplist.io.service.IOServiceHelper;

final class SearchResultCareClickListener implements View.OnClickListener {
    private int actionType;
    private SearchResultListAdapter adapter;
    private String id;
    private String text;

    SearchResultCareClickListener(SearchResultListAdapter searchresultlistadapter1, String s, String s1, int i) {
        adapter = searchresultlistadapter1;
        text = s;
        id = s1;
        actionType = i;
    }

    @Override
    public final void onClick(View v) {
        new IOServiceHelper(adapter.mContext);
        // new Handler() binds to the looper of the thread handling the click, and adapter.uid is
        // read at tap time rather than at construction.
        IOServiceHelper.careUncareItemOp(adapter.mContext, text, adapter.uid, id,
                new SearchResultListAdapter$CareUncareResultReceiver(adapter, new Handler(), actionType));
    }

}
