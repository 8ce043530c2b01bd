/*
 * Starts the login chosen in ItemDetailActivity's login popup. QQ and Weibo go through the
 * activity, WeChat sends an auth request, and each of the three closes the popup afterwards. Taps
 * on any other view leave the popup open.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

final class LoginPopupClickListener2 implements BasePopupMenu$IPopupwindowItemClickListener {
	private ItemDetailActivity activity;
	LoginPopupClickListener2 (ItemDetailActivity acti){
		this.activity = acti;
	}
	@Override
	public void onItemClick(View view) {
        if (view.getId() == R.id.wxyy_newregister_button_qq) {
            activity.qqLogin();
            activity.mPopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.wxyy_newregister_button_weibo) {
            activity.weibologin();
            activity.mPopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.wxyy_newregister_button_weixin) {
            // The argument is the hashCode of the fixed class name ItemDetailActivity, so it has
            // the same value on every call.
            WXApiUtils.getInstance().sendAuthRequest(ItemDetailActivity.class.getSimpleName().hashCode());
            activity.mPopupWindow.closePopupWindow();
        }

    }
}
