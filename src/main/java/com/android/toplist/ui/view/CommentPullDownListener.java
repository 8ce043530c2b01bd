/*
 * Implements the library OnRefreshListener for CommentListFragment; its callback a calls the
 * fragment's doPullDown.
 */
package com.android.toplist.ui.view;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

final class CommentPullDownListener implements OnRefreshListener {

	private CommentListFragment fragment;

	CommentPullDownListener(CommentListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a() {
		fragment.doPullDown();
	}

}
