/*
 * Implements the library OnRefreshListener for BulletinListFragment; its single callback a calls
 * the fragment's doPullDown.
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class BulletinRefreshListener implements OnRefreshListener {

	private BulletinListFragment fragment;

	BulletinRefreshListener(BulletinListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a() {
		fragment.doPullDown();

	}

}
