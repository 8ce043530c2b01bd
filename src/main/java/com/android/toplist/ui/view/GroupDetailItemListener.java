/*
 * Routes item-list pager events on the group detail screen. Sharing and favoriting need a
 * logged-in session and otherwise show the login window. Item, user, brand and location taps each
 * start the matching detail activity.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.TextView;

import com.android.toplist.adapter.ItemListPagerAdapter;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;

final class GroupDetailItemListener implements ItemListPagerAdapter.OnAdapterItemListener {
	private GroupDetailActivity activity;

	GroupDetailItemListener(final GroupDetailActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public final void onShareClick(Bitmap shareBitmap,
			String shareTitle, String shareContent, int shareType,
			String shareUrl, boolean shareFlag, String shareId,
			String pCurrentPictorialDetail) {
		// The login state is read from the shared UserSession singleton at click time, so a login
		// made after the list was built is seen here.
		if (UserSession.getInstance().loggedIn) {
			this.activity.showShareWindow(shareBitmap, shareTitle,
					shareContent, shareType, shareUrl, shareFlag,
					shareId, pCurrentPictorialDetail);
		} else {
			this.activity.showLoginWindow();
		}
	}

	@Override
	public final void onItemClick(ItemDataBean item) {
		// Uses the first picture; a text item without pictures passes 0, size unknown.
		ItemDetailActivity.startActivity(this.activity,
				item.itemId, item.itemPics.isEmpty() ? 0 : item.itemPics.get(0).picWidth,
				item.itemPics.isEmpty() ? 0 : item.itemPics.get(0).picHeight);
	}

	@Override
	public final void onUserClick(String userId) {
		// Logs the tapped user id at error level before opening the profile.
		Logger.e(GroupDetailActivity.TAG, "---mFavorList----userID-" + userId);
		PersonalInfoActivity.startActivity(this.activity, userId, 0);
	}

	@Override
	public final void onFlagClick(boolean isFavored, String itemId,
			TextView tvZan) {
		if (UserSession.getInstance().loggedIn) {
			new IOServiceHelper(this.activity.getContext());
			Context context = this.activity.getContext();
			String userId = UserSession.getInstance().userInfo.userId;
			String accessToken = UserSession.getInstance().userInfo.token;
			// Sends the toggled state !isFavored, so a favored item is uncollected. The receiver
			// gets the original isFavored and the item id, and a Handler bound to the calling
			// thread.
			IOServiceHelper.collectItem(context, userId, accessToken, itemId,
					!isFavored, new GroupDetailActivity$CollectResultReceiver(
							this.activity, new Handler(), itemId, isFavored,
							null));
		} else {
			this.activity.showLoginWindow();
		}
	}

	@Override
	public final void onBrandClick(String brandId) {
		BrandDetailActivity.startActivity(this.activity, brandId);
	}

	@Override
	public final void onLocationClick(String destId) {
		// Location taps pass an empty string as the third argument.
		DestDetailActivity.startActivity(this.activity, destId, "");
	}

}
