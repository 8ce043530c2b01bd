/*
 * Callback contract for scroll-state changes, first-visible-item scrolling and collect-count
 * updates.
 */
package com.android.toplist.ui.view;

public interface OnFragmentEventChanged {

	public void OnFirstVisibleItemScroll(int totalItemCount, int mlastPosition);

	public void OnscrollStateIdle();

	public void OnScrollStateTouchScroll();
	
	public void updateCollectNum();


}
