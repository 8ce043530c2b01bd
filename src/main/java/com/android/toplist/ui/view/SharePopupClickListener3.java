/*
 * Handles the favourites fragment's share popup for one item. Each click fills a ShareInfoBean
 * with the captured bitmap and shareTitle, and the clicked view's id picks a route: the Weibo
 * share, QQApiUtil.shareToQZone, WXApiUtils.sendWebpage with true or false, reporting, the delete
 * dialog, or careItemUser. Every branch except alert_delete_item closes mSharePopupWindow.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.android.toplist.R;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.GroupSharePopupWindow$IPopupwindowItemClickListener;

final class SharePopupClickListener3 implements GroupSharePopupWindow$IPopupwindowItemClickListener {
    private MyFavorListFragment fragment;
    private String userId;
    private String itemId;
    private boolean isSelf;
    private Bitmap bitmap;
    private String shareTitle;
    private String userName;

    SharePopupClickListener3(MyFavorListFragment fragment, Bitmap bitmap, String shareTitle, String itemId, boolean isSelf, String userName, String userId) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.shareTitle = shareTitle;
        this.itemId = itemId;
        this.isSelf = isSelf;
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    public void onItemClick(View view) {
        ShareInfoBean weiboBean = new ShareInfoBean();
        weiboBean.image = bitmap;
        weiboBean.url = shareTitle;
        if (view.getId() == R.id.layout_share_sina) {
            // new Long parses itemId as a decimal number, so itemId must hold only digits or a
            // NumberFormatException is thrown; code 3 marks this target, against 4, 1 and 2 in the
            // branches below.
            fragment.uploadShareStat(fragment.mContext, "item", new Long(itemId), 3);
            // Only isSelf with an empty userName gives the text without a name; in every other
            // case userName is put in front, even when it is empty for someone else's item.
            if (isSelf) {
                if (TextUtils.isEmpty(userName)) {
                    weiboBean.content = "我在顶顶发现了一个好东西，分享自@顶顶扫货 ，快来查看:";
                } else {
                    weiboBean.content = userName + "," + "分享自@顶顶扫货 ，快来查看:";
                }

            } else {
                weiboBean.content = userName + "," + "分享自@顶顶扫货 ，快来查看:";
            }
            // Share through the Weibo app when installed, otherwise log in first
            if (fragment.mWeiboShareAPI.isWeiboAppInstalled()) {
                WeiboApiUtils.getInstance().shareWithCompressedImage(fragment.getActivity(), weiboBean,
                        fragment.mWeiboShareAPI);
            } else {
                fragment.weiboLogin(1, weiboBean);
            }
            fragment.mSharePopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.layout_share_QQweibo) {
            weiboBean.title = "我在顶顶发现了一件好物";
            // Same name rule as the first branch: only isSelf with an empty userName gives the
            // nameless text.
            if (isSelf) {
                if (TextUtils.isEmpty(userName)) {
                    weiboBean.content = "发现了一件好物， 分享自顶顶 ，快来查看:";
                } else {
                    weiboBean.content = userName + ",分享自顶顶 ，快来查看：";
                }
            } else {
                weiboBean.content = userName + ",分享自顶顶 ，快来查看：";
            }
            fragment.uploadShareStat(fragment.mContext, "item", new Long(itemId), 4);
            QQApiUtil.getInstance().shareToQZone(fragment.getActivity(), weiboBean);
            fragment.mSharePopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.layout_share_wxpyq) {
            weiboBean.title = "我在顶顶发现了一件好物，快来查看：";
            // The two WXApiUtils branches share the same title and empty content and differ only
            // in the boolean passed to sendWebpage and the stat code.
            weiboBean.content = "";
            fragment.uploadShareStat(fragment.mContext, "item", new Long(itemId), 1);
            WXApiUtils.getInstance().sendWebpage(true, weiboBean);
            fragment.mSharePopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.layout_share_wxhy) {
            weiboBean.title = "我在顶顶发现了一件好物，快来查看：";
            weiboBean.content = "";
            fragment.uploadShareStat(fragment.mContext, "item", new Long(itemId), 2);
            WXApiUtils.getInstance().sendWebpage(false, weiboBean);
            fragment.mSharePopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.txt_report) {
            fragment.reportItem(itemId);
            fragment.mSharePopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.txt_cancel) {
            fragment.mSharePopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.alert_delete_item) {
        } else if (view.getId() == R.id.txt_del) {
            // Deletion goes through the dialog from buildDialogBaseProperty, which is shown before
            // the share popup is closed.
            fragment.buildDialogBaseProperty(fragment.getActivity(), itemId).show();
            fragment.mSharePopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.care_cancel) {
            fragment.careItemUser(userId);
            fragment.mSharePopupWindow.closePopupWindow();
        }

    }
}
