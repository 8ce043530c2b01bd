/*
 * Dispatches the login popup shown on DestDetailActivity. QQ and Weibo use the activity's own
 * login methods, WeChat sends an auth request through WXApiUtils, and each of the three closes the
 * popup afterwards. Unknown view ids leave the popup open.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

final class LoginPopupClickListener implements BasePopupMenu$IPopupwindowItemClickListener {

	private DestDetailActivity activity;

	LoginPopupClickListener(DestDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(View v) {
		if (v.getId() == R.id.wxyy_newregister_button_qq) {
			activity.qqLogin();
			activity.mPopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.wxyy_newregister_button_weibo) {
			activity.weiboLogin();
			activity.mPopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.wxyy_newregister_button_weixin) {
			// The request code is the hash of DestDetailActivity's simple name, the same value
			// ShareSuccessReceiver compares with extra_login_from.
			WXApiUtils.getInstance().sendAuthRequest(DestDetailActivity.class.getSimpleName().hashCode());
			activity.mPopupWindow.closePopupWindow();
		}
	}

}
