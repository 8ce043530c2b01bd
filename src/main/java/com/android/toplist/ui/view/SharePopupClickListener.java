/*
 * Handles the options in DestDetailActivity's share popup for one item. Each tap builds a
 * ShareInfoBean with the captured bitmap and image URL. The branch chosen by the view id then
 * fills in the title and content, records a statistic through uploadShareStat, and passes the bean
 * to the QQ, Weibo or WeChat helper. Other branches report the item, show a dialog for it, or call
 * careItemUser, and most branches close mSharePopupWindow afterwards.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.GroupSharePopupWindow$IPopupwindowItemClickListener;

final class SharePopupClickListener implements GroupSharePopupWindow$IPopupwindowItemClickListener {

	private DestDetailActivity activity;

	private Bitmap imgUrlBitmap;

	private String imgUrl, itemJsStr;

	private boolean isAutoSign;

	private String itemId, userId;

	SharePopupClickListener(DestDetailActivity activity, Bitmap imageBt, String imgUrl, String itemId, boolean isAutoSign, String itemJsStr, String userId) {
		this.activity = activity;
		this.imgUrlBitmap = imageBt;
		this.imgUrl = imgUrl;
		this.itemId = itemId;
		this.isAutoSign = isAutoSign;
		this.itemJsStr = itemJsStr;
		this.userId = userId;
	}

	@Override
	public final void onItemClick(View v) {
		// A new bean is built on every tap, so no text from an earlier share carries over.
		ShareInfoBean info = new ShareInfoBean();
		info.image = imgUrlBitmap;
		info.imageUrl = imgUrl;

		if (v.getId() == 2131296607) {
			// new Long parses itemId, so the id must be a decimal long; a null or non-numeric id
			// throws NumberFormatException before anything is shared. The last argument is 4 here,
			// and 3, 1 and 2 in the branches below.
			activity.uploadShareStat(activity.mContext, "item", new Long(itemId), 4);

			info.title = "我在拾物发现了一件好物";
			// With auto sign on and no item text, a fixed sentence is used; otherwise the item
			// text comes first, followed by a fixed suffix.
			if (isAutoSign) {
				if (TextUtils.isEmpty(itemJsStr)) {
					info.content = "发现了一件好物， 分享自拾物 ，快来查看:";
				} else {
					info.content = itemJsStr + ",分享自拾物 ，快来查看：";
				}
			} else {
				info.content = itemJsStr + ",分享自拾物 ，快来查看：";
			}

			QQApiUtil.getInstance().shareToQQ(activity, info);

			activity.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == 2131296606) {
			activity.uploadShareStat(activity.mContext, "item", new Long(itemId), 3);

			if (isAutoSign) {
				if (TextUtils.isEmpty(itemJsStr)) {
					info.content = "我在拾物发现了一个好东西，分享自@拾物精选 ，快来查看:";
				} else {
					info.content = itemJsStr + ",分享自@拾物精选 ，快来查看:";
				}
			} else {
				info.content = itemJsStr + ",分享自@拾物精选 ，快来查看:";
			}

			// Shares directly when the Weibo app is installed; otherwise the filled bean is handed
			// to weiboLogin together with 1.
			if (activity.mWeiboShareAPI.isWeiboAppInstalled()) {
				WeiboApiUtils.getInstance().shareWithCompressedImage(activity, info, activity.mWeiboShareAPI);
			} else {
				activity.weiboLogin(1, info);
			}

			activity.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == 2131296605) {
			// The two WeChat branches use the same title and empty content; they differ only in
			// the boolean passed to sendWebpage and the statistic number.
			info.title = "我在拾物发现了一件好物，快来查看：";
			info.content = "";

			activity.uploadShareStat(activity.mContext, "item", new Long(itemId), 1);
			WXApiUtils.getInstance().sendWebpage(true, info);

			activity.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == 2131296604) {
			info.title = "我在拾物发现了一件好物，快来查看：";
			info.content = "";

			activity.uploadShareStat(activity.mContext, "item", new Long(itemId), 2);
			WXApiUtils.getInstance().sendWebpage(false, info);

			activity.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == 2131296708) {
			// The report, close, dialog and careItemUser branches send no statistic and never
			// parse itemId.
			activity.reportItem(itemId);
			activity.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == 2131296709) {
			activity.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == 2131296703) {
			// 无操作
		} else if (v.getId() == 2131296705) {
			// The dialog is built for this item and shown before the popup closes.
			Dialog dialog = activity.buildDialogBaseProperty(activity, itemId);
			dialog.show();
			activity.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == 2131296706) {
			activity.careItemUser(userId);
			activity.mSharePopupWindow.closePopupWindow();
		}

	}

}
