/*
 * Forwards the pull-to-refresh callback a() to the fragment's doPullDown.
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class FocusFanRefreshListener implements OnRefreshListener {
	private FocusFanListFragment fragment;

	FocusFanRefreshListener(final FocusFanListFragment mFragment) {
		fragment = mFragment;
	}

	/**
	 * The pull-to-refresh library invokes a when a refresh is triggered.
	 */
	@Override
	public final void a() {
		fragment.doPullDown();
	}
	
}
