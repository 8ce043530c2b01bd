/*
 * Implements the library OnRefreshListener for FavorByOthersListFragment; its callback a forwards
 * to the fragment's doPullDown.
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class FavorRefreshListener implements OnRefreshListener {

	private FavorByOthersListFragment fragment;

	FavorRefreshListener(FavorByOthersListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a() {
		fragment.doPullDown();
	}

}
