/*
 * Fans out page events. For each of the three callbacks it reads the pager's
 * mOnPageChangeListeners field when the event arrives and forwards the same arguments unchanged. A
 * listener in that list at the time of an event gets that event.
 */
package com.android.toplist.widget;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * The one listener GuidanceViewPager gives its superclass: hands every page event to each
 * listener in the pager's list, in order.
 */
final class PageListener implements OnPageChangeListener {
	private GuidanceViewPager pager;

	PageListener(GuidanceViewPager pager, byte unused) {
		this.pager = pager;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// A null list means no listeners, so the event is simply dropped.
		if (pager.mOnPageChangeListeners != null) {
			for (OnPageChangeListener listener : pager.mOnPageChangeListeners) {
				listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (pager.mOnPageChangeListeners != null) {
			for (OnPageChangeListener listener : pager.mOnPageChangeListeners) {
				listener.onPageSelected(position);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pager.mOnPageChangeListeners != null) {
			for (OnPageChangeListener listener : pager.mOnPageChangeListeners) {
				listener.onPageScrollStateChanged(state);
			}
		}
	}
}
