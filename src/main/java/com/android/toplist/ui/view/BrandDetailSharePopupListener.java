/*
 * Handles taps in BrandDetailActivity's share popup. The tapped view's id selects QQ zone, Weibo
 * or one of two WeChat targets, or else report, delete, unfollow or cancel. Each share target
 * records a statistic, fills a ShareInfoBean from the constructor values and closes the popup
 * after sending. The share branches box itemId with new Long, so it must parse as a number or a
 * NumberFormatException is thrown.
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

final class BrandDetailSharePopupListener implements
		GroupSharePopupWindow$IPopupwindowItemClickListener {

	private BrandDetailActivity activity;
	private Bitmap bitmap;
	private String shareTitle;
	private String itemId;
	private boolean withMessage;
	private String message;
	private String userId;
	BrandDetailSharePopupListener(
			BrandDetailActivity activity,
			Bitmap bitmap,
			String shareTitle,
			String itemId,
			boolean withMessage,
			String message,
			String userId
	){
		super();
		this.activity = activity;
		this.bitmap = bitmap;
		this.shareTitle = shareTitle;
		this.itemId = itemId;
		this.withMessage = withMessage;
		this.message = message;
		this.userId = userId;
	}
	@Override
	public void onItemClick(View v) {
		ShareInfoBean bean = new ShareInfoBean();
		bean.image = bitmap;
		// The shareTitle argument is stored as the bean's url, and the same bitmap goes to every
		// target.
		bean.url = shareTitle;
		if (v.getId() == R.id.layout_share_QQweibo) {
			activity.uploadShareStat(activity.mContext, "item",
					new Long(itemId), 4);
			bean.title = "我在乐选发现了一件好物";
			// When withMessage is true, an empty message falls back to a fixed sentence. Otherwise
			// the message is joined to the fixed suffix, which is also what happens when
			// withMessage is false.
			if(withMessage){
				if(TextUtils.isEmpty(message)){
					bean.content = "发现了一件好物， 分享自乐选 ，快来查看:";
				}else{
					bean.content =  message +",分享自乐选 ，快来查看："; 
				}
			}else{
				bean.content = message + ",分享自乐选 ，快来查看：";
			}
			
			QQApiUtil.getInstance().shareToQZone(activity,
					bean);
			activity.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.layout_share_sina) {
			activity.uploadShareStat(activity.mContext, "item",
					new Long(itemId), 3);
			if (withMessage) {
				if (TextUtils.isEmpty(message)) {
					bean.content = "我在乐选发现了一个好东西，分享自@乐选官方 ，快来查看:";
				} else {
					bean.content = message+",分享自@乐选官方 ，快来查看:";
				}

			} else {
				bean.content = message+",分享自@乐选官方 ，快来查看:";
			}

			/**
			 * 微博客户端是否已安装
			 */
			if (activity.mWeiboShareAPI
					.isWeiboAppInstalled()) {
				WeiboApiUtils.getInstance().shareWithCompressedImage(activity, bean,
						activity.mWeiboShareAPI);
			} else {
				// Without the Weibo app, the activity's weiboLogin is called with 1 and the
				// prepared bean instead of sharing directly.
				activity.weiboLogin(1, bean);
			}
			activity.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.layout_share_wxpyq) {
			// Both WeChat targets use a fixed title and empty content, ignoring the message;
			// sendWebpage gets true here and false for the other WeChat button.
			bean.title = "我在乐选发现了一件好物，快来查看：";
			bean.content = "";
			activity.uploadShareStat(activity.mContext, "item",
					new Long(itemId), 1);
			WXApiUtils.getInstance().sendWebpage(true, bean);
			activity.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.layout_share_wxhy) {
			bean.title = "我在乐选发现了一件好物，快来查看：";
			bean.content = "";
			activity.uploadShareStat(activity.mContext, "item",
					new Long(itemId), 2);
			WXApiUtils.getInstance().sendWebpage(false, bean);
			activity.mSharePopupWindow.closePopupWindow();
		}else if(v.getId() == R.id.txt_report){
			activity.reportItem(itemId);
			activity.mSharePopupWindow.closePopupWindow();
		}else if(v.getId() == R.id.txt_cancel){
			activity.mSharePopupWindow.closePopupWindow();
		}else if(v.getId() == R.id.btn_good){
			
		}else if(v.getId() == R.id.txt_del){
			// Delete only shows the dialog the activity builds for this item id, then closes the
			// popup.
			activity.buildDialogBaseProperty(activity, itemId).show();
			activity.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.care_cancel){
			// Unfollow passes the userId given to the constructor.
			activity.careItemUser(userId);
			activity.mSharePopupWindow.closePopupWindow();
		}
	}
}
