/*
 * Handles the item list pager adapter's callbacks for ItemListFragment. Share and collect need a
 * logged-in session and fall back to the login window. A tap on an item starts ItemDetailActivity
 * for a result, and user, brand and location taps open their detail screens. Collect requests take
 * the user id and token from UserSession.
 */
package com.android.toplist.ui.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.TextView;

import com.android.toplist.adapter.ItemListPagerAdapter.OnAdapterItemListener;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;

final class ItemListAdapterListener implements OnAdapterItemListener {
	private ItemListFragment fragment;
	ItemListAdapterListener(ItemListFragment frag) {
		this.fragment = frag;
	}
	@Override
	public void onShareClick(Bitmap b, String itemImagePathOrUrl, String itemId, int position, String itemNameTitle, boolean isLocalFile, String scene, String itemBrand) {
		if (UserSession.getInstance().loggedIn) {
			fragment.showShareWindow(b, itemImagePathOrUrl, itemId, position, itemNameTitle, isLocalFile, scene, itemBrand);
		}else {
		    // Share passes null to showLoginWindow, while the collect path passes the item id.
		    fragment.showLoginWindow(null);
		}
	}

	@Override
	public void onItemClick(final ItemDataBean b) {
		final Intent intent = new Intent(fragment.mContext, ItemDetailActivity.class);
		intent.putExtra("com.android.toplist.ui.view.EXTRA_ITEM_ID", b.itemId);
		// The first picture's size is passed on; a text item without pictures passes 0, size
		// unknown.
		intent.putExtra("extra_width", b.itemPics.isEmpty() ? 0 : b.itemPics.get(0).picWidth);
		intent.putExtra("extra_height", b.itemPics.isEmpty() ? 0 : b.itemPics.get(0).picHeight);
        // Request code 19 is the code the fragment's onActivityResult receives when
        // ItemDetailActivity finishes.
        fragment.startActivityForResult(intent, 19);
	}

	@Override
	public void onUserClick(String itemId) {
	    PersonalInfoActivity.startActivity(fragment.getActivity(), itemId, 0);
	}

	@Override
	public void onFlagClick(boolean isCollect, String itemId, TextView collectNum) {
		if(UserSession.getInstance().loggedIn) {
			new IOServiceHelper(fragment.getContext());
			// The request asks for the opposite of isCollect, while the receiver is given the
			// state from before the click and the item id so it can match the reply.
			IOServiceHelper.collectItem(fragment.getContext(), UserSession.getInstance().userInfo.userId, UserSession.getInstance().userInfo.token, itemId, !isCollect, new ItemListFragment$CollectResultReceiver(fragment, new Handler(), itemId, isCollect));
		}else {
		    fragment.showLoginWindow(itemId);
		}
	}

	@Override
	public void onBrandClick(String itemId) {
	    BrandDetailActivity.startActivity(fragment.getActivity(), itemId);
	}

	@Override
	public void onLocationClick(String itemId) {
	    DestDetailActivity.startActivity(fragment.getActivity(), itemId, "");
	}
}
