/*
 * Passes the pull-to-refresh library's refresh callback a() on to ItemListFragment.doPullDown.
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class PullDownRefreshListener implements OnRefreshListener {
	private ItemListFragment fragment;
	PullDownRefreshListener(ItemListFragment frag) {
		this.fragment = frag;
	}
	@Override
	public void a() {
		fragment.doPullDown();
	}
}
