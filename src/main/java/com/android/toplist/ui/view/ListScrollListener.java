/*
 * Passes MainFragment's list scroll events on to its mOnFragmentEventChanged listener. The idle
 * and touch-scroll states each call their own callback, and any other state is ignored. Every
 * onScroll call reports the first visible position together with the fragment's current index.
 */
package com.android.toplist.ui.view;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class ListScrollListener implements OnScrollListener {
	private MainFragment fragment;

	ListScrollListener(MainFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {  
        case OnScrollListener.SCROLL_STATE_IDLE: {  
            // The listener field is checked on every event, so events are dropped while it is
            // null.
            if (fragment.mOnFragmentEventChanged != null)
                fragment.mOnFragmentEventChanged.OnscrollStateIdle();  
            }  
            break;  
        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {  
        	if (fragment.mOnFragmentEventChanged != null)
        		fragment.mOnFragmentEventChanged.OnScrollStateTouchScroll();
            }  
            break;  
        default: {  
            break;  
        }  
        }  
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// onScroll runs many times during a scroll, so the forwarded callback should stay cheap.
		if (fragment.mOnFragmentEventChanged != null)
			fragment.mOnFragmentEventChanged.OnFirstVisibleItemScroll(
    				firstVisibleItem, fragment.mCurrentFragmentIndex);
	}
}
