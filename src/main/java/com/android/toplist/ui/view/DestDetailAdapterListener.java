/*
 * Routes the actions of DestDetailActivity's item pager adapter. Share and favorite need a
 * logged-in UserSession; otherwise they open the activity's file category window. Taps on a user,
 * brand, location or item start the matching detail activity. Favoriting goes through
 * IOServiceHelper.collectItem with a CollectResultReceiver that gets the item id and its state
 * before the toggle.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.TextView;

import com.android.toplist.adapter.ItemListPagerAdapter.OnAdapterItemListener;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;

final class DestDetailAdapterListener implements OnAdapterItemListener {

	private DestDetailActivity activity;

	DestDetailAdapterListener(DestDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShareClick(Bitmap imageBt, String imgUrl, String itemJsStr, int originX, String itemId, boolean autoSign, String authorId, String contentId) {
		// When not logged in, share passes null to showFileCategoryWindow, while the flag path
		// below passes the item id.
		if (UserSession.getInstance().loggedIn) {
			activity.showShareWindow(imageBt, imgUrl, itemJsStr, originX, itemId, autoSign, authorId, contentId);
		} else {
			activity.showFileCategoryWindow(null);
		}
	}

	@Override
	public void onFlagClick(boolean status, String itemId, TextView viewText) {
		if (UserSession.getInstance().loggedIn) {
			new IOServiceHelper(activity);
			// Sends the opposite of status, so an item currently true is sent as false; the
			// receiver still gets the original status. userInfo must be present whenever loggedIn
			// is true.
			IOServiceHelper.collectItem(activity, UserSession.getInstance().userInfo.userId,
					UserSession.getInstance().userInfo.token, itemId, !status, new CollectResultReceiver(
							activity, new Handler(), itemId, status, null));
		} else {
			activity.showFileCategoryWindow(itemId);
		}
	}

	@Override
	public void onUserClick(String userId) {
		PersonalInfoActivity.startActivity(activity, userId, 0);
	}

	@Override
	public void onBrandClick(String brandId) {
		BrandDetailActivity.startActivity(activity, brandId);
	}

	@Override
	public void onLocationClick(String destId) {
		// Opens DestDetailActivity again for the tapped destination, with an empty string as its
		// third argument.
		DestDetailActivity.startActivity(activity, destId, "");
	}

	@Override
	public void onItemClick(ItemDataBean itemData) {
		// Only the first picture is used; a text item without pictures passes 0, size unknown.
		ItemDetailActivity.startActivity(activity, itemData.itemId, itemData.itemPics.isEmpty() ? 0 : itemData.itemPics.get(0).picWidth,
				itemData.itemPics.isEmpty() ? 0 : itemData.itemPics.get(0).picHeight);
	}

}
