/*
 * Click handler bound to one comment-list index that opens the personal info screen for the user
 * who wrote that entry.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.CollectByOthersBean;
import com.android.toplist.ui.view.PersonalInfoActivity;

final class CollectByOthersPersonClickListener implements View.OnClickListener {
    private CollectByOthersListAdapter adapter;
    private int position;

    CollectByOthersPersonClickListener(CollectByOthersListAdapter collectbyothersadapter, int i) {
        adapter = collectbyothersadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // userId is read from the bean at the stored index, and the trailing 0 is passed on as
        // given.
        PersonalInfoActivity.startActivity(adapter.mContext,
                adapter.mCommentBeanList.get(position).userId, 0);
    }

}
