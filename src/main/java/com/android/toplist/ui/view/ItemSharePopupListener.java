/*
 * Handles the share popup for a single item on the group detail screen. Share taps report a stat
 * for the item with channel codes 4, 3, 1 and 2. Each then builds a ShareInfoBean around the
 * constructor's url and bitmap, passes it to the QQ zone, Weibo or WeChat helper, and closes
 * mSharePopupWindow. The other buttons report, set best, delete, or act on the owner through the
 * activity, then close the popup.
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

final class ItemSharePopupListener implements
        GroupSharePopupWindow$IPopupwindowItemClickListener {
    private String title;
    private Bitmap bitmap;
    private GroupDetailActivity activity;
    private String itemId;
    private boolean useDefaultText;
    private String description;
    private String ownerId;

    /**
     * The url argument becomes title and is copied into the bean's url on every tap.
     */
    ItemSharePopupListener(GroupDetailActivity activity, Bitmap bitmap, String url, String itemId, boolean usedefault, String description, String ownerId) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.title = url;
        this.itemId = itemId;
        this.useDefaultText = usedefault;
        this.description = description;
        this.ownerId = ownerId;
    }

    @Override
    public void onItemClick(View v) {
        ShareInfoBean bean = new ShareInfoBean();
        bean.image = bitmap;
        bean.url = title;
        if (v.getId() == R.id.layout_share_QQweibo) {
            // new Long(itemId) throws NumberFormatException for a non-numeric id, stopping the tap
            // before sharing or closing the popup.
            activity.uploadShareStat(activity.mContext, "item", new Long(itemId), 4);
            bean.title = "我在顶顶发现了一件好物";
            // The fixed text is used only when useDefaultText is set and description is empty.
            // Otherwise description is prefixed, so a null description with the flag off puts the
            // text null into the content.
            if (useDefaultText) {
                if (TextUtils.isEmpty(description)) {
                    bean.content = "发现了一件好物， 分享自顶顶 ，快来查看:";
                } else {
                    bean.content = description + ",分享自顶顶 ，快来查看：";
                }

            } else {
                bean.content = description + ",分享自顶顶 ，快来查看：";
            }

            QQApiUtil.getInstance().shareToQZone(activity, bean);
            activity.mSharePopupWindow.closePopupWindow();
        } else if (v.getId() == R.id.layout_share_sina) {
            activity.uploadShareStat(activity.mContext, "item", new Long(itemId), 3);

            // Same choice as the QQ branch with a different suffix; TextUtils.isEmpty treats null
            // and an empty string alike.
            if (useDefaultText) {
                if (TextUtils.isEmpty(description)) {
                    bean.content = "我在顶顶发现了一个好东西，分享自@示例账号 ，快来查看:";
                } else {
                    bean.content = description + ",分享自@示例账号 ，快来查看:";
                }
            } else {
                bean.content = description + ",分享自@示例账号 ，快来查看:";
            }

            // If the Weibo app is missing, the bean goes to weiboLogin with 1 instead of being
            // shared.
            if (activity.mWeiboShareAPI.isWeiboAppInstalled()) {
                WeiboApiUtils.getInstance().shareWithCompressedImage(activity, bean, activity.mWeiboShareAPI);
            } else {
                activity.weiboLogin(1, bean);
            }

            activity.mSharePopupWindow.closePopupWindow();
        } else if (v.getId() == R.id.layout_share_wxpyq) {
            // Both sendWebpage paths use one fixed title and empty content and ignore description;
            // they differ only in the boolean and the channel code.
            bean.title = "我在顶顶发现了一件好物，快来查看：";
            bean.content = "";
            activity.uploadShareStat(activity.mContext, "item", new Long(itemId), 1);
            WXApiUtils.getInstance().sendWebpage(true, bean);
            activity.mSharePopupWindow.closePopupWindow();
        } else if (v.getId() == R.id.layout_share_wxhy) {
            bean.title = "我在顶顶发现了一件好物，快来查看：";
            bean.content = "";
            activity.uploadShareStat(activity.mContext, "item", new Long(itemId), 2);
            WXApiUtils.getInstance().sendWebpage(false, bean);
            activity.mSharePopupWindow.closePopupWindow();
        } else if (v.getId() == R.id.txt_report) {
            activity.reportItem(itemId);
            activity.mSharePopupWindow.closePopupWindow();
        } else if (v.getId() == R.id.txt_cancel) {
            activity.mSharePopupWindow.closePopupWindow();
        }else if (v.getId() == R.id.group_set_item_best) {
            activity.showSetBestWindow(itemId);
            activity.mSharePopupWindow.closePopupWindow();
        } else if (v.getId() == R.id.txt_del) {
            // txt_del and group_delete_item both show the dialog built by buildDialogBaseProperty
            // for itemId.
            activity.buildDialogBaseProperty(activity, itemId).show();
            activity.mSharePopupWindow.closePopupWindow();
        } else if (v.getId() == R.id.group_delete_item) {
            activity.buildDialogBaseProperty(activity, itemId).show();
            activity.mSharePopupWindow.closePopupWindow();
        } else if (v.getId() == R.id.care_cancel) {
            // care_cancel acts on ownerId rather than itemId.
            activity.careItemUser(ownerId);
            activity.mSharePopupWindow.closePopupWindow();
        }

    }


}
