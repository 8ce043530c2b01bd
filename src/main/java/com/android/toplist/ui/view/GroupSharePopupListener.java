/*
 * Shares a group from the detail screen through the share popup. Each channel tap first reports a
 * share stat with a channel code. It then fills a ShareInfoBean that always carries the
 * constructor's url and bitmap, hands the bean to the QQ, Weibo or WeChat helper, and closes
 * mSharePopupWindow. Cancel only closes the popup.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.android.toplist.R;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.GroupSharePopupWindow$IPopupwindowItemClickListener;

final class GroupSharePopupListener implements
        GroupSharePopupWindow$IPopupwindowItemClickListener {
    private String title;
    private Bitmap bitmap;
    private GroupDetailActivity activity;
    private String groupId;
    private String groupName;
    private String content;
    private String userId;

    /**
     * The url argument is stored as title and later copied into the bean's url, not its title.
     */
    GroupSharePopupListener(GroupDetailActivity activity, String url, Bitmap bitmap, String groupId, String groupName, String content,
                            String userId) {
        this.activity = activity;
        this.title = url;
        this.bitmap = bitmap;
        this.groupId = groupId;
        this.groupName = groupName;
        this.content = content;
        this.userId = userId;
    }

    @Override
    public void onItemClick(View v) {
        ShareInfoBean bean = new ShareInfoBean();
        bean.url = title;
        bean.image = bitmap;
        if (v.getId() == R.id.layout_share_QQweibo) {
            // new Long(groupId) throws NumberFormatException for a non-numeric id, which aborts
            // the tap before anything is shared or closed.
            activity.uploadShareStat(activity.mContext, "itemgroup", new Long(groupId), 4);
            bean.title = groupName;
            bean.content = content;
            QQApiUtil.getInstance().shareToQQ(activity, bean);
            activity.mSharePopupWindow.closePopupWindow();
        } else if (v.getId() == R.id.layout_share_sina) {
            activity.uploadShareStat(activity.mContext, "itemgroup", new Long(groupId), 3);
            // The Weibo text is one string that embeds userId, groupName and content; the bean
            // gets no title on this path.
            bean.content = "我的顶顶ID是" + userId + ",我在顶顶玩圈子\"" + groupName
                    + "\"," + content + ",一起发现全世界顶好的东西，快来找我吧,";
            // Without the Weibo app installed, the prepared bean is passed to weiboLogin with 1
            // instead of being shared directly.
            if (activity.mWeiboShareAPI.isWeiboAppInstalled()) {
                WeiboApiUtils.getInstance().shareToWeibo(activity, bean, activity.mWeiboShareAPI);
            } else {
                activity.weiboLogin(1, bean);
            }
            activity.mSharePopupWindow.closePopupWindow();
        } else if (v.getId() == R.id.layout_share_wxpyq) {
            activity.uploadShareStat(activity.mContext, "itemgroup", new Long(groupId), 1);
            // The sendLink(true) path puts groupName and content into the title alone, while the
            // sendLink(false) path below splits them into title and content.
            bean.title = "我在顶顶玩圈子[" + groupName + "]," + content;
            WXApiUtils.getInstance().sendLink(true, bean);
            activity.mSharePopupWindow.closePopupWindow();
        } else if (v.getId() == R.id.layout_share_wxhy) {
            activity.uploadShareStat(activity.mContext, "itemgroup", new Long(groupId), 2);
            bean.title = groupName;
            bean.content = content;
            WXApiUtils.getInstance().sendLink(false, bean);
            activity.mSharePopupWindow.closePopupWindow();
        } else if (v.getId() == R.id.txt_cancel) {
            activity.mSharePopupWindow.closePopupWindow();
        }

    }


}
