/*
 * Implements all six callbacks of the item pager adapter's interface with empty bodies, so share,
 * item, user, flag, brand and location taps sent here have no effect. The activity argument is
 * discarded.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.android.toplist.adapter.ItemListPagerAdapter.OnAdapterItemListener;
import com.android.toplist.bean.ItemDataBean;

final class EmptyPagerAdapterListener implements OnAdapterItemListener {
	EmptyPagerAdapterListener(ItemDetailActivity acti) {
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
      
    }

    @Override
    public void onLocationClick(String itemId) {
      
    }
}
