package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.android.toplist.adapter.ItemListPagerAdapter.OnAdapterItemListener;
import com.android.toplist.bean.ItemDataBean;

/**
 * Only location and unit taps do anything; all other callbacks are ignored.
 */
final class PagerAdapterItemListener implements OnAdapterItemListener {
	private ItemDetailActivity activity;
	PagerAdapterItemListener(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void onShareRequested(Bitmap bitmap, String title, String itemId, int itemPosition, String imageUrl, boolean isSelf, String groupId, String careUserId) {
    }

    @Override
    public void onItemSelected(final ItemDataBean b) {
    }

    @Override
    public void onBrandClicked(String itemId) {
       
    }

    @Override
    public void onPriceShown(boolean isCollect, String itemId, TextView collectNum) {
       
    }

    @Override
    public void onLocationClicked(String itemId) {
    	// The id received here is passed to BrandDetailActivity.
    	BrandDetailActivity.startActivity(activity.mContext, itemId);
    }

    @Override
    public void onUnitClicked(String itemId) {
    	// DestDetailActivity always gets an empty string as its third argument.
    	DestDetailActivity.startActivity(activity.mContext, itemId, "");
    }
}
