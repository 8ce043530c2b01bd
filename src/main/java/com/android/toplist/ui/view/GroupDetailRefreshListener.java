/*
 * Runs the group detail activity's doPullDown whenever the pull-to-refresh library calls a().
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class GroupDetailRefreshListener implements OnRefreshListener {
	private GroupDetailActivity activity;

	GroupDetailRefreshListener(final GroupDetailActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public final void a() {
		activity.doPullDown();
	}
}
