package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

/**
 * Login menu for the favorites fragment. Each branch starts one login flow, then closes the popup.
 */
final class MyFavorLoginMenuListener implements BasePopupMenu$IPopupwindowItemClickListener {
    private MyFavorListFragment fragment;

    MyFavorLoginMenuListener(MyFavorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view) {
        if (view.getId() == R.id.sina_btn) {
            fragment.qqLogin();
            fragment.mPopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.qq_btn) {
            fragment.weiboLogin(0, null);
            fragment.mPopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.wx_btn) {
            // String.hashCode is deterministic, so this request value is the same on every run.
            WXApiUtils.getInstance().sendAuthRequest(MyFavorListFragment.class.getSimpleName().hashCode());
            fragment.mPopupWindow.closePopupWindow();
        }

    }
}
