/*
 * Handles taps in ItemListFragment's login popup. Two items start QQ or Weibo login through the
 * fragment, the third sends a WeChat auth request, and every matched tap closes the popup.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

final class ItemListLoginMenuListener implements
		BasePopupMenu$IPopupwindowItemClickListener {
	private ItemListFragment fragment;

	ItemListLoginMenuListener(ItemListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View v) {
		// The WeChat branch tags its request with the hash of ItemListFragment's simple name; the
		// login receivers in this package compare extra_login_from against simple-name hashes of
		// the same kind.
		if (v.getId() == 2131296339) {
			// QQ
			fragment.qqLogin();
			fragment.mPopupWindow.closePopupWindow();
		} else if (v.getId() == 2131296340) {
			// 微博	
			fragment.weiboLogin(0, null);
			fragment.mPopupWindow.closePopupWindow();
		} else if (v.getId() == 2131296338) {
			// 微信
			WXApiUtils.getInstance()
					.sendAuthRequest(
							ItemListFragment.class
									.getSimpleName()
									.hashCode());
			fragment.mPopupWindow.closePopupWindow();
		}
	}
}
