/*
 * Handles taps in the group detail login popup. Each of the three login buttons starts its login
 * path on the activity and then closes mPopupWindow, and any other view is ignored.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

final class GroupDetailLoginPopupListener implements BasePopupMenu$IPopupwindowItemClickListener {
    private GroupDetailActivity activity;

    GroupDetailLoginPopupListener(GroupDetailActivity activity) {
        this.activity = activity;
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
            // The auth request carries the hash of GroupDetailActivity's simple name, where the
            // group list popup passes MainActivity's instead.
            WXApiUtils.getInstance().sendAuthRequest(GroupDetailActivity.class.getSimpleName().hashCode());
            activity.mPopupWindow.closePopupWindow();

        }
    }
}
