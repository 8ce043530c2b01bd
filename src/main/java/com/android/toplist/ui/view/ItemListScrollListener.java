/*
 * Passes the list's scroll events from ItemListFragment to its mOnFragmentEventChanged callback
 * whenever one is set. Each scroll reports a first visible position adjusted for headers, together
 * with the fragment index. Idle and touch-scroll state changes are passed on, and flings are not.
 */
package com.android.toplist.ui.view;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class ItemListScrollListener implements OnScrollListener {
	private ItemListFragment fragment;
	ItemListScrollListener(ItemListFragment frag) {
		this.fragment = frag;
	}
	@Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.mOnFragmentEventChanged != null) {
            // The position is firstVisibleItem minus mHeaderCount plus one. With one header, first
            // visible 0 reports 0 and first visible 3 reports 3; with two headers, first visible 2
            // reports 1.
            fragment.mOnFragmentEventChanged.OnFirstVisibleItemScroll(firstVisibleItem - fragment.mHeaderCount + 1, fragment.mFragmentIndex);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_FLING:
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                if (fragment.mOnFragmentEventChanged != null) {
                    fragment.mOnFragmentEventChanged.OnscrollStateIdle();
                }
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (fragment.mOnFragmentEventChanged != null) {
                    fragment.mOnFragmentEventChanged.OnScrollStateTouchScroll();
                }
                break;
            default:
                break;
        }
    }
}
