/*
 * Brand-click callback that only logs the clicked item id at error level; the BrandDetailActivity
 * passed to the constructor is not kept.
 */
package com.android.toplist.ui.view;

import com.android.toplist.util.Logger;
import com.android.toplist.widget.MyBrandLayout.OnBrandItemClick;

final class BrandDetailBrandItemClickListener implements OnBrandItemClick {

	BrandDetailBrandItemClickListener(BrandDetailActivity aActivity){
		
	}

	@Override
	public void onBrandClick(String itemID) {
		Logger.e(BrandDetailActivity.TAG, "------itemID---" + itemID);
	}
}
