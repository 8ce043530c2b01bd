/*
 * Click handler bound to one index in the adapter's comment list that opens the item detail screen
 * for that entry.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.CollectByOthersBean;
import com.android.toplist.ui.view.ItemDetailActivity;

final class CollectByOthersDetailClickListener implements View.OnClickListener {
    private CollectByOthersListAdapter adapter;
    private int position;

    CollectByOthersDetailClickListener(CollectByOthersListAdapter collectbyothersadapter, int i) {
        adapter = collectbyothersadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // The entry's itemId, picture width and picture height are all read from the bean at the
        // stored index when the tap happens.
        ItemDetailActivity.startActivity(adapter.mContext,
                adapter.mCommentBeanList.get(position).itemId,
                adapter.mCommentBeanList.get(position).picWidth,
                adapter.mCommentBeanList.get(position).picHeight);
    }

}
