/*
 * Opens AllFavorUsersActivity for the item id in activity.mCurrentItemID at the moment of the
 * click.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.view.View.OnClickListener;

final class FavorUsersClickListener implements OnClickListener {
	private ItemDetailActivity activity;
	FavorUsersClickListener(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void onClick(View v) {
		AllFavorUsersActivity.startActivity(activity.mContext, activity.mCurrentItemID);
	}
}
