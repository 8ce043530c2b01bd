/*
 * Dispatches a tap in the login popup, by the tapped view's id, to QQ login, Weibo login or a
 * WeChat auth request, then closes the popup. Taps on any other id do nothing and leave the popup
 * open.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

final class LoginPopupClickListener3 implements
        BasePopupMenu$IPopupwindowItemClickListener {
    private RecommentWebviewActivity activity;

    LoginPopupClickListener3(RecommentWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view) {
        if (view.getId() == R.id.wxyy_newregister_button_qq) {
            this.activity.qqLogin();
            this.activity.mPopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.wxyy_newregister_button_weibo) {
            this.activity.weibologin();
            this.activity.mPopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.wxyy_newregister_button_weixin) {
            // WeChat login does not call the activity. It sends an auth request tagged with the
            // hashCode of this activity class's simple name, the same value on every call.
            WXApiUtils.getInstance().sendAuthRequest(RecommentWebviewActivity.class.getSimpleName().hashCode());
            this.activity.mPopupWindow.closePopupWindow();
        }
    }
}
