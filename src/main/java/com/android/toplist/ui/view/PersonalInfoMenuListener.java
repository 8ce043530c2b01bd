/*
 * Routes the personal info screen's login popup clicks by view id to qqLogin, to weiboLogin with
 * mode 0 and no share data, or to a WXApiUtils auth request, closing mPopupWindow after each; any
 * other id leaves it open.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

final class PersonalInfoMenuListener implements BasePopupMenu$IPopupwindowItemClickListener {
    private PersonalInfoActivity personalInfoActivity;

    PersonalInfoMenuListener(PersonalInfoActivity personalInfoActivity) {
        this.personalInfoActivity = personalInfoActivity;
    }

    @Override
    public void onItemClick(View view) {
        if (view.getId() == R.id.wxyy_newregister_button_qq) {
            personalInfoActivity.qqLogin();
            personalInfoActivity.mPopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.wxyy_newregister_button_weibo) {
            personalInfoActivity.weiboLogin(0, null);
            personalInfoActivity.mPopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.wxyy_newregister_button_weixin) {
            // The request code is the hash of MainActivity's simple class name, not this
            // activity's, and is the same int on every call.
            WXApiUtils.getInstance().sendAuthRequest(MainActivity.class.getSimpleName().hashCode());
            personalInfoActivity.mPopupWindow.closePopupWindow();
        }

    }
}
