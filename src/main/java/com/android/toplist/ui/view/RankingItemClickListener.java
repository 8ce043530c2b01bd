package com.android.toplist.ui.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.toplist.util.Logger;

/**
 * Opens the ranking list for the tapped category.
 */
final class RankingItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    private RankingListFragment fragment;

    RankingItemClickListener(RankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.e(RankingListFragment.TAG,
                "------position--" + position + "--mRankingList=" + fragment.mRankingList.size()
                 + "---getHeaderViewsCount="
                 + fragment.mPullContentListview.getHeaderViewsCount());
        Intent topIntent = new Intent(fragment.getActivity(), ToplistActivity.class);
        // List positions include header views, so the header count is subtracted. With 2 headers,
        // position 2 maps to mRankingList element 0.
        topIntent.putExtra("cat_id",
                (fragment.mRankingList.get(position - fragment.mPullContentListview.getHeaderViewsCount())).catId);
        fragment.startActivity(topIntent);
    }

}
