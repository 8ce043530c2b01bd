/*
 * Handles the fan list's login popup. The QQ, Weibo and WeChat buttons each start their login and
 * then close the popup. Any other view id is ignored and leaves the popup open.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

final class FocusFanPopupItemClickListener implements
		BasePopupMenu$IPopupwindowItemClickListener {
	private FocusFanListFragment fragment;

	FocusFanPopupItemClickListener(final FocusFanListFragment mFragment) {
		fragment = mFragment;
	}

	@Override
	public final void onItemClick(View view) {
		if (view.getId() == R.id.wxyy_newregister_button_qq) {
			this.fragment.qqLogin();
			this.fragment.mPopupWindow.closePopupWindow();
		} else if (view.getId() == R.id.wxyy_newregister_button_weibo) {
			this.fragment.weiboLogin(0, null);
			this.fragment.mPopupWindow.closePopupWindow();
		} else if (view.getId() == R.id.wxyy_newregister_button_weixin) {
			// WeChat login sends an auth request tagged with the hash code of
			// FocusFanListFragment's simple class name.
			WXApiUtils.getInstance().sendAuthRequest(
					FocusFanListFragment.class.getSimpleName().hashCode());
			this.fragment.mPopupWindow.closePopupWindow();
		}
	}
}
