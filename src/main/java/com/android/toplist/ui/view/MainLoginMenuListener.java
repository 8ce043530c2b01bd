/*
 * Handles taps in MainActivity's login popup. QQ and Weibo login go through the activity, while
 * the WeChat item sends an auth request tagged with MainActivity's simple-name hash.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

final class MainLoginMenuListener implements BasePopupMenu$IPopupwindowItemClickListener {
	private MainActivity activity;

	MainLoginMenuListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(View v) {
		// Each matched branch closes the popup after starting its login; a tap on any other id
		// leaves the popup open.
		if (v.getId() == 2131296339) {
			// QQ
			activity.qqLogin();
			activity.mPopupWindow.closePopupWindow();
		} else if (v.getId() == 2131296340) {
			// 微博	
			activity.weiboLogin(0, null);
			activity.mPopupWindow.closePopupWindow();
		} else if (v.getId() == 2131296338) {
			// 微信
			WXApiUtils.getInstance()
					.sendAuthRequest(
							MainActivity.class
									.getSimpleName().hashCode());
			activity.mPopupWindow.closePopupWindow();
		}
	}
}
