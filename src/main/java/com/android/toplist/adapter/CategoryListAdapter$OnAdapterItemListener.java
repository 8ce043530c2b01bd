package com.android.toplist.adapter;

import android.view.View;

/**
 * Callbacks from category rows. onViewClick receives clicks on the refresh row's images.
 */
public interface CategoryListAdapter$OnAdapterItemListener {
		public void onLoadMore();

		public void onDeclareClick();

		public void onViewClick(View view);

		public void onShareClick(String comment);

		public void onFavorToggle(boolean bAdd, String itemId);
	}
