/*
 * Handler for DestDetailActivity that ends the pull list's refreshing state when a message whose
 * what is 1 arrives.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

final class DestDetailHandler extends Handler {

	private DestDetailActivity activity;

	DestDetailHandler(DestDetailActivity activity) {
		this.activity = activity;
	}

	DestDetailHandler(DestDetailActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The check means onRefreshComplete is only called while the list is actually
			// refreshing.
			if (activity.mPullListview.isRefreshing()) {
				activity.mPullListview.onRefreshComplete();
			}
			break;
		}
		super.handleMessage(msg);
	}

}
