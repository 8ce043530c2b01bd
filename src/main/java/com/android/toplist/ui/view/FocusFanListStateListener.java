/*
 * Reacts to the fan list adapter's action results. On completion it asks the fragment's update
 * listener, if one is set, to refresh personal info. On failure it shows the login window.
 */
package com.android.toplist.ui.view;

import com.android.toplist.adapter.FocusFansListAdapter;

final class FocusFanListStateListener implements
		FocusFansListAdapter.OnAdapterListStateChanged {
	private FocusFanListFragment fragment;

	FocusFanListStateListener(final FocusFanListFragment mFragment) {
		fragment = mFragment;
	}

	@Override
	public final void onActionCompleted() {
		if (this.fragment.mUpdateListener != null)
			this.fragment.mUpdateListener.updatePersonalInfo();
	}

	@Override
	public final void onActionFailed() {
		this.fragment.showLoginWindow();
	}
}
