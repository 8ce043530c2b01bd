/*
 * Routes actions from items in BrandDetailActivity's pager adapter. Share and collect need a
 * logged-in UserSession, and otherwise they open the activity's category window. User, brand,
 * location and item taps start the matching detail screens.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.TextView;

import com.android.toplist.adapter.ItemListPagerAdapter.OnAdapterItemListener;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;

final class BrandDetailItemListener implements OnAdapterItemListener {

	private BrandDetailActivity activity;
	BrandDetailItemListener(BrandDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onShareClick(Bitmap bitmap, String shareTitle, String itemId,
			int mode, String id, boolean recordFriendStat, String provider, String comment) {

		if (UserSession.getInstance().loggedIn) {
			activity.showShareWindow(bitmap, shareTitle, itemId, mode, id, recordFriendStat, provider, comment);
		} else {
			// A logged-out share opens the category window with a null id, while a logged-out
			// collect passes the item id.
			activity.showFileCategoryWindow(null);
		}
	}	

	@Override
	public void onUserClick(String brand) {
		PersonalInfoActivity.startActivity(activity, brand, 0);
	}

	@Override
	public void onFlagClick(boolean collected, String id, TextView t) {
		if (UserSession.getInstance().loggedIn) {
			// The helper instance is discarded. collectItem is called statically with the
			// session's user id and token and the negated collected flag, which requests the
			// opposite of the item's current state.
			new IOServiceHelper(activity);
			IOServiceHelper.collectItem(activity,
					UserSession.getInstance().userInfo.userId,
					UserSession.getInstance().userInfo.token, id, !collected,
					new BrandDetailActivity$CollectResultReceiver(activity, new Handler(), id,
							collected, null));
		} else {
			activity.showFileCategoryWindow(id);
		}
	}

	@Override
	public void onBrandClick(String country) {
		// Brand taps open another BrandDetailActivity for the given value.
		BrandDetailActivity.startActivity(activity, country);
	}

	@Override
	public void onLocationClick(String unit) {
		// The location unit is passed with an empty second argument.
		DestDetailActivity.startActivity(activity, unit, "");
	}
	
	@Override
	public void onItemClick(ItemDataBean ibd) {
		// The first picture's size is opened; a text item without pictures passes 0, size unknown.
		ItemDetailActivity.startActivity(activity, ibd.itemId, ibd.itemPics.isEmpty() ? 0 : ibd.itemPics
				.get(0).picWidth, ibd.itemPics.isEmpty() ? 0 : ibd.itemPics.get(0).picHeight);

	}
	
}
