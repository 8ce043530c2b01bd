/*
 * Forwards the ranking list's scroll events to the fragment's mOnFragmentEventChanged listener,
 * skipping each event when that listener is null.
 */
package com.android.toplist.ui.view;

import android.widget.AbsListView;

final class RankingScrollListener implements AbsListView.OnScrollListener {
    private RankingListFragment fragment;

    RankingScrollListener(RankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.mOnFragmentEventChanged != null) {
            // Reports the first visible row together with mCurrentFragmentIndex on every scroll
            // callback, whether or not the scroll state changed.
            fragment.mOnFragmentEventChanged.OnFirstVisibleItemScroll(firstVisibleItem,
                    fragment.mCurrentFragmentIndex);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle and touch-scroll states are reported; SCROLL_STATE_FLING is ignored.
        switch (scrollState) {
        case SCROLL_STATE_IDLE:
            if (fragment.mOnFragmentEventChanged != null) {
                fragment.mOnFragmentEventChanged.OnscrollStateIdle();
            }
            break;
        case SCROLL_STATE_TOUCH_SCROLL:
            if (fragment.mOnFragmentEventChanged != null) {
                fragment.mOnFragmentEventChanged.OnScrollStateTouchScroll();
            }
            break;
        }
    }
}
