package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.android.toplist.adapter.ItemListPagerAdapter.OnAdapterItemListener;
import com.android.toplist.bean.ItemDataBean;

/**
 * Every callback is a no-op, so a pager using this listener ignores share, selection, brand,
 * price, location and unit events.
 */
final class EmptyPagerAdapterListener implements OnAdapterItemListener {
	EmptyPagerAdapterListener(ItemDetailActivity acti) {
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
      
    }

    @Override
    public void onUnitClicked(String itemId) {
      
    }
}
