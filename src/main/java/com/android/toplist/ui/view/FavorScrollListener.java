/*
 * Forwards scroll events of the favorites list to the fragment's optional event listener. Every
 * scroll reports the first visible row along with this fragment's index, and the touch-scroll and
 * idle states are reported separately. Nothing is sent while no listener is set.
 */
package com.android.toplist.ui.view;

import android.widget.AbsListView;

import com.android.toplist.util.Logger;

final class FavorScrollListener implements AbsListView.OnScrollListener {
    private MyFavorListFragment fragment;

    FavorScrollListener(MyFavorListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        if(this.fragment.mOnFragmentEventChanged != null) {
            Logger.e(this.fragment.TAG, "-pw---favor----");
            this.fragment.mOnFragmentEventChanged.OnFirstVisibleItemScroll(firstVisibleItem,
                    this.fragment.mCurrentFragmentIndex);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 1 is AbsListView's SCROLL_STATE_TOUCH_SCROLL and 0 is SCROLL_STATE_IDLE; the fling
        // state (2) is not forwarded.
        if(scrollState == 1) {
            if(this.fragment.mOnFragmentEventChanged != null) {
                this.fragment.mOnFragmentEventChanged.OnScrollStateTouchScroll();
            }
        }else if(scrollState == 0) {
            if(this.fragment.mOnFragmentEventChanged != null) {
                this.fragment.mOnFragmentEventChanged.OnscrollStateIdle();
            }
        }
    }
}
