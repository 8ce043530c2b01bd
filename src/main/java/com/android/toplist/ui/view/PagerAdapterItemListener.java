/*
 * Implements the item pager adapter's callbacks for ItemDetailActivity. Only brand and location
 * taps act: they open BrandDetailActivity or DestDetailActivity with the given id through
 * activity.mContext. Share, item, user and flag taps are ignored.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.android.toplist.adapter.ItemListPagerAdapter.OnAdapterItemListener;
import com.android.toplist.bean.ItemDataBean;

final class PagerAdapterItemListener implements OnAdapterItemListener {
	private ItemDetailActivity activity;
	PagerAdapterItemListener(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void onShareClick(Bitmap bitmap, String title, String itemId, int itemPosition, String imageUrl, boolean isSelf, String groupId, String careUserId) {
    }

    @Override
    public void onItemClick(final ItemDataBean b) {
    }

    @Override
    public void onUserClick(String itemId) {
       
    }

    @Override
    public void onFlagClick(boolean isCollect, String itemId, TextView collectNum) {
       
    }

    @Override
    public void onBrandClick(String itemId) {
    	BrandDetailActivity.startActivity(activity.mContext, itemId);
    }

    @Override
    public void onLocationClick(String itemId) {
    	// An empty string is passed as the third argument, as ItemListAdapterListener also does
    	// for this screen.
    	DestDetailActivity.startActivity(activity.mContext, itemId, "");
    }
}
