/*
 * Click handler bound to one comment-list index that opens the item detail screen for that entry,
 * which is the same target the detail listener opens.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.CollectByOthersBean;
import com.android.toplist.ui.view.ItemDetailActivity;

final class CollectByOthersItemClickListener implements View.OnClickListener {
    private CollectByOthersListAdapter adapter;
    private int position;

    CollectByOthersItemClickListener(CollectByOthersListAdapter collectbyothersadapter, int i) {
        adapter = collectbyothersadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // itemId, picWidth and picHeight all come from the bean at the stored index, read at tap
        // time.
        ItemDetailActivity.startActivity(adapter.mContext,
                adapter.mCommentBeanList.get(position).itemId,
                adapter.mCommentBeanList.get(position).picWidth,
                adapter.mCommentBeanList.get(position).picHeight);
    }

}
