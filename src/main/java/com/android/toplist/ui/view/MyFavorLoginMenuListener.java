/*
 * Routes the favourites fragment's login popup clicks by view id to qqLogin, to weiboLogin with
 * mode 0 and no share data, or to a WXApiUtils auth request, closing mPopupWindow after each; any
 * other id leaves it open.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

final class MyFavorLoginMenuListener implements BasePopupMenu$IPopupwindowItemClickListener {
    private MyFavorListFragment fragment;

    MyFavorLoginMenuListener(MyFavorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view) {
        if (view.getId() == R.id.wxyy_newregister_button_qq) {
            fragment.qqLogin();
            fragment.mPopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.wxyy_newregister_button_weibo) {
            fragment.weiboLogin(0, null);
            fragment.mPopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.wxyy_newregister_button_weixin) {
            // The request code is the hash of this fragment's simple class name, so it is the same
            // int on every call.
            WXApiUtils.getInstance().sendAuthRequest(MyFavorListFragment.class.getSimpleName().hashCode());
            fragment.mPopupWindow.closePopupWindow();
        }

    }
}
