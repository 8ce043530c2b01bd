/*
 * Routes taps in the share popup to one of three sign-in flows on the detail activity: WeChat
 * authorization, QQ login or Weibo login. Each branch closes the popup after starting its flow. A
 * tap on any other view id leaves the popup open and does nothing.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.BasePopupMenu$IPopupwindowItemClickListener;

/**
 * @ClassName: BrandDetailPopupListener 
 * @Description: 分享popup侦听者
 */
final class BrandDetailPopupListener implements BasePopupMenu$IPopupwindowItemClickListener {
    private BrandDetailActivity activity;
    
    BrandDetailPopupListener(BrandDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(View view) {
        if (view.getId() == R.id.wxyy_newregister_button_weixin) {
            // The WeChat request is tagged with the hash code of the activity's simple class name.
            WXApiUtils.getInstance().sendAuthRequest(BrandDetailActivity.class.getSimpleName()
                .hashCode());
            activity.mPopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.wxyy_newregister_button_qq) {
            activity.qqLogin();
            activity.mPopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.wxyy_newregister_button_weibo) {
            activity.weiboLogin(0, null);
            activity.mPopupWindow.closePopupWindow();
        }
    }
}
