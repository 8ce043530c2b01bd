/*
 * Opens BrandDetailActivity for a brand tapped in the destination screen's brand layout, logging
 * the brand id first.
 */
package com.android.toplist.ui.view;

import com.android.toplist.util.Logger;
import com.android.toplist.widget.MyBrandLayout;

final class BrandItemClickListener implements MyBrandLayout.OnBrandItemClick {

	private DestDetailActivity activity;

	BrandItemClickListener(DestDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBrandClick(String brandId) {
		// Logged at error level through Logger.e under DestDetailActivity's tag.
		Logger.e(DestDetailActivity.TAG, "------brandID---" + brandId);
		BrandDetailActivity.startActivity(activity, brandId);
	}

}
