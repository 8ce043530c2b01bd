/*
 * Reports the fan list's first visible position and its idle or touch-scroll state to the
 * fragment's event listener, and does nothing while that listener is null.
 */
package com.android.toplist.ui.view;

import android.widget.AbsListView;

final class FocusFanScrollListener implements AbsListView.OnScrollListener {
	private FocusFanListFragment fragment;
	private int headerCount;

	FocusFanScrollListener(final FocusFanListFragment mFragment,
			int mHeaderCount) {
		fragment = mFragment;
		headerCount = mHeaderCount;
	}

	@Override
	public final void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The reported index subtracts the header rows and adds one. With 1 header, first visible
		// 0 gives 0; with 2 headers, first visible 3 gives 2.
		if (this.fragment.mOnFragmentEventChanged != null)
			this.fragment.mOnFragmentEventChanged.OnFirstVisibleItemScroll(
					firstVisibleItem - this.headerCount + 1,
					this.fragment.mFragmentIndex);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
		// 0 and 1 are AbsListView's idle and touch-scroll states; fling (2) is not reported.
		switch (scrollState) {
		case 0:
			if (this.fragment.mOnFragmentEventChanged != null)
				this.fragment.mOnFragmentEventChanged.OnscrollStateIdle();
			break;
		case 1:
			if (this.fragment.mOnFragmentEventChanged != null)
				this.fragment.mOnFragmentEventChanged
						.OnScrollStateTouchScroll();
			break;
		}
	}
}
