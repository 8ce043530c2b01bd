/*
 * Handles taps in the activity's login popup by matching the tapped view's id against three
 * buttons. Each button starts QQ, Weibo or WeChat sign-in and then closes the popup, and any other
 * id does nothing.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

final class AllFavorUsersPopupClickListener implements BasePopupMenu$IPopupwindowItemClickListener {

	private AllFavorUsersActivity activity;
	
	AllFavorUsersPopupClickListener(AllFavorUsersActivity aActivity){
		this.activity = aActivity;
	}
	@Override
	public void onItemClick(View v) {
		if (v.getId() == R.id.wxyy_newregister_button_qq) {
			activity.qqLogin();
			activity.mPopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.wxyy_newregister_button_weibo) {

			activity.weiboLogin(0, null);
			activity.mPopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.wxyy_newregister_button_weixin) {
			// The WeChat request is tagged with the hash code of MainActivity's simple class name,
			// not of AllFavorUsersActivity.
			WXApiUtils.getInstance().sendAuthRequest(
					MainActivity.class.getSimpleName().hashCode());
			activity.mPopupWindow.closePopupWindow();
		}		
	}

}
