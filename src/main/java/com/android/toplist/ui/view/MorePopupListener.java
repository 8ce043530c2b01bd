/*
 * Routes taps in MoreActivity's third-party login popup. QQ and Weibo call the activity's login
 * methods, and WeChat sends an auth request through WXApiUtils. Each of these closes the popup;
 * other ids do nothing.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

final class MorePopupListener implements BasePopupMenu$IPopupwindowItemClickListener {
    private MoreActivity activity;

    MorePopupListener(MoreActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View v) {
        if(v.getId() == R.id.wxyy_newregister_button_qq) {
            activity.qqLogin();
            this.activity.mPopupWindow.closePopupWindow();
        }else if(v.getId() == R.id.wxyy_newregister_button_weibo) {
            activity.weibologin();
            this.activity.mPopupWindow.closePopupWindow();
        }else if(v.getId() == R.id.wxyy_newregister_button_weixin) {
            // The request is tagged with the hash of MoreActivity's simple name, the same origin
            // form that LoginResultReceiver2 checks for MainFragment.
            WXApiUtils.getInstance().sendAuthRequest(MoreActivity.class.getSimpleName().hashCode());
            this.activity.mPopupWindow.closePopupWindow();
        }
    }
}
