/*
 * Forwards the favor-users list adapter's item action to the stored activity, which opens its
 * login window.
 */
package com.android.toplist.ui.view;

import com.android.toplist.adapter.FavorUsersListAdapter$OnAdapterItemListener;

final class AllFavorUsersLoginListener implements FavorUsersListAdapter$OnAdapterItemListener {

	private AllFavorUsersActivity activity;
	AllFavorUsersLoginListener(AllFavorUsersActivity aActivity){
		this.activity = aActivity;
	}
	@Override
	public void onAdapterItemAction() {
		activity.showLoginWindow();
	}

}
