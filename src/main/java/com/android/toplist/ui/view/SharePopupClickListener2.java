/*
 * Acts on taps in ItemDetailActivity's item share popup, using the bitmap, title, item id, owner
 * flag, nickname and user id fixed at construction. The QZone, Weibo and two WeChat targets each
 * record a share stat, fill a ShareInfoBean and pass it to that platform's helper. Report and care
 * call back into the activity. Every branch that acts closes mSharePopupWindow afterwards.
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

final class SharePopupClickListener2 implements GroupSharePopupWindow$IPopupwindowItemClickListener {
	private ItemDetailActivity activity;
    private String title;
    private Bitmap bitmap;
    private String itemId;
    private boolean isSelf;
    private String nickname;
    private String careUserId;
    
    SharePopupClickListener2 (ItemDetailActivity mActivity, Bitmap mBitmap, String mTitle, String mItemId, boolean mIsSelf, String mNickName, String mCareUserId) {
        this.activity = mActivity;
        this.bitmap = mBitmap;
        this.title = mTitle;
        this.itemId = mItemId;
        this.isSelf =mIsSelf;
        this.nickname = mNickName;
        this.careUserId = mCareUserId;
    }

    @Override
    public void onItemClick(View view) {
        // A new bean is made on each tap, so text set for one target never carries over to the
        // next; image and url are set the same way for every target.
        ShareInfoBean shareInfo = new ShareInfoBean();
        shareInfo.image = bitmap;
        shareInfo.url = title;
        if (view.getId() == R.id.layout_share_QQweibo) {
            // new Long throws NumberFormatException if itemId is not a decimal number, so nothing
            // is shared. The stat channel codes used here are 4 QZone, 3 Weibo, 1 WeChat Moments
            // and 2 WeChat friend.
            activity.uploadShareStat(activity.mContext, "item", new Long(itemId), 4);
            shareInfo.title = "我在顶顶发现了一件好物";
            // Only the owner with an empty nickname gets the text without a name; a non-owner's
            // text starts with nickname as given, even when it is empty.
            if (isSelf) {
                if (TextUtils.isEmpty(nickname)) {
                    shareInfo.content = "发现了一件好物，" + " 分享自顶顶 ，快来查看:";
                } else {
                    shareInfo.content = nickname + ",分享自顶顶 ，快来查看：";
                }
            } else {
                shareInfo.content = nickname + ",分享自顶顶 ，快来查看：";
            }
            QQApiUtil.getInstance().shareToQZone(activity, shareInfo);
            activity.mSharePopupWindow.closePopupWindow();

        } else if (view.getId() == R.id.layout_share_sina) {
            activity.uploadShareStat(activity.mContext, "item", new Long(itemId), 3);
            // Follows the same nickname rule as the QZone branch, with Weibo wording.
            if (isSelf) {
                if (TextUtils.isEmpty(nickname)) {
                    shareInfo.content = "我在顶顶发现了一个好东西，分享自@顶顶扫货 ，快来查看:";
                } else {
                    shareInfo.content = nickname + ",分享自@顶顶扫货 ，快来查看:";
                }
            } else {
                shareInfo.content = nickname + ",分享自@顶顶扫货 ，快来查看:";
            }

            // If the Weibo app is not installed, the bean is passed to weiboLogin with 1 instead
            // of being shared directly.
            if (activity.mWeiboShareAPI.isWeiboAppInstalled()) {
                WeiboApiUtils.getInstance().shareWithCompressedImage(activity, shareInfo, activity.mWeiboShareAPI);
            } else {
                activity.weiboLogin(1, shareInfo);
            }
            activity.mSharePopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.layout_share_wxpyq) {
        	shareInfo.title = "我在顶顶发现了一件好物，快来查看：";
        	// The WeChat targets use a fixed title and empty content, with no nickname.
        	shareInfo.content = "";
            //微信朋友圈站内分享
            activity.uploadShareStat(activity.mContext, "item", new Long(itemId), 1);
            // true sends to Moments and false to a WeChat friend, as the branch ids show.
            WXApiUtils.getInstance().sendWebpage(true, shareInfo);
            activity.mSharePopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.layout_share_wxhy) {
        	shareInfo.title = "我在顶顶发现了一件好物，快来查看：";
        	shareInfo.content = "";
            //微信好友站内分享
            activity.uploadShareStat(activity.mContext, "item", new Long(itemId), 2);
            WXApiUtils.getInstance().sendWebpage(false, shareInfo);
            activity.mSharePopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.txt_report) {
            // Report and care need only itemId or careUserId, so these branches do not read the
            // bean built above.
            activity.reportItem(itemId);
            activity.mSharePopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.txt_cancel) {
            activity.mSharePopupWindow.closePopupWindow();
        } else if (view.getId() == R.id.care_btn) {
            // no action for this button here
        } else if (view.getId() == R.id.cancle_btn) {
            // no action for this button here
        } else if (view.getId() == R.id.care_cancel) {
        	// care_cancel calls careItemUser with the id given at construction and closes the
        	// popup, while care_btn and cancle_btn leave the popup open.
        	activity.careItemUser(careUserId);
            activity.mSharePopupWindow.closePopupWindow();
        }
    }
}
