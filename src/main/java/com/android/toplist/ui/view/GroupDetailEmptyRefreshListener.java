/*
 * A pull-to-refresh listener whose callback does nothing; the activity argument is ignored.
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class GroupDetailEmptyRefreshListener implements OnRefreshListener {
	GroupDetailEmptyRefreshListener(final GroupDetailActivity mActivity) {
	}

	@Override
	public final void a() {

	}
}
