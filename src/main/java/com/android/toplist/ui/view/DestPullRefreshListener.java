/*
 * Two-way refresh listener for DestDetailActivity's pull list: callback a calls doPullDown and
 * callback b calls doPullUp. The list view passed to the constructor is not stored.
 */
package com.android.toplist.ui.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class DestPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private DestDetailActivity activity;

	public DestPullRefreshListener(DestDetailActivity activity, PullToRefreshListView pullContentView) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		activity.doPullDown();
	}

	@Override
	public final void b() {
		activity.doPullUp();
	}

}
