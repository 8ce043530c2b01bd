package com.android.toplist.ui.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.android.toplist.R;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.widget.GroupSharePopupWindow$IPopupwindowItemClickListener;

/**
 * Share popup handler for MainFragment, with the same branches as ItemShareClickListener. Every
 * branch except view-similar closes the popup.
 */
final class MainSharePopupClickListener implements
		GroupSharePopupWindow$IPopupwindowItemClickListener {
	private MainFragment fragment;
	private Bitmap bitmap;
	private String title, nickname, itemId, userId;
	private boolean isNamed;

	MainSharePopupClickListener(MainFragment fragment, Bitmap bitmap,
			String title, String itemId, boolean isNamed, String nickname,
			String userId) {
		super();
		this.fragment = fragment;
		this.bitmap = bitmap;
		this.title = title;
		this.itemId = itemId;
		this.isNamed = isNamed;
		this.nickname = nickname;
		this.userId = userId;
	}

	@Override
	public void onItemClick(View v) {
		// 初始化对象赋值
		ShareInfoBean shareInfo = new ShareInfoBean();
		shareInfo.image = bitmap;
		// The title argument is what becomes the share URL.
		shareInfo.url = title;
		if (v.getId() == R.id.layout_share_QQweibo) {// qq空间章频
			// new Long(itemId) throws NumberFormatException for a non-numeric id, before any share
			// starts. QZone reports code 4; Weibo, Moments and friends send 3, 1 and 2.
			fragment
					.uploadShareStat(fragment.mContext, "item", new Long(itemId), 4);
			shareInfo.title = "我在顶顶发现了一件好物";
			// Only a named item with an empty nickname gets the fixed text. Otherwise the nickname
			// is prefixed, and a null one is written as "null".
			if (isNamed) {
				if (TextUtils.isEmpty(nickname)) {
					shareInfo.content = "发现了一件好物， 分享自顶顶 ，快来查看:";
				} else {
					shareInfo.content = nickname + ",分享自顶顶 ，快来查看：";
				}
			} else {
				shareInfo.content = nickname + ",分享自顶顶 ，快来查看：";
			}
			QQApiUtil.getInstance().shareToQZone(fragment.getActivity(),
					shareInfo);
			fragment.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.layout_share_sina) {// 微博渠道
			fragment
					.uploadShareStat(fragment.mContext, "item", new Long(itemId), 3);
			if (isNamed) {
				if (TextUtils.isEmpty(nickname)) {
					shareInfo.content = "我在顶顶发现了一个好东西，分享自@示例账号 ，快来查看:";
				} else {
					shareInfo.content = nickname + ",分享自@示例账号 ，快来查看:";
				}
			} else {
				shareInfo.content = nickname + ",分享自@示例账号 ，快来查看:";
			}
		    // 先判断是否安装微博客户端，安装走客户端流程，没安装走授权流程
			if(fragment.mWeiboShareAPI.isWeiboAppInstalled()){
				WeiboApiUtils.getInstance().shareWithCompressedImage(
						fragment.getActivity(), shareInfo,
						fragment.mWeiboShareAPI);
			}else{//授权
				// Mode 1 hands the filled bean to weiboLogin; the login menus call it with 0 and
				// null.
				fragment.weiboLogin(1,shareInfo);
			}
			
			fragment.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.layout_share_wxpyq) {// 微信朋友圈
			shareInfo.title = "我在顶顶发现了一件好物，快来查看：";
			shareInfo.content = "";
			fragment
					.uploadShareStat(fragment.mContext, "item", new Long(itemId), 1);
			// The two WeChat branches differ only in this boolean and the reported code.
			WXApiUtils.getInstance().sendWebpage(true, shareInfo);
			fragment.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.layout_share_wxhy) {// 微信好友
			shareInfo.title = "我在顶顶发现了一件好物，快来查看：";
			shareInfo.content = "";
			fragment
					.uploadShareStat(fragment.mContext, "item", new Long(itemId), 2);
			WXApiUtils.getInstance().sendWebpage(false, shareInfo);
			fragment.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.txt_report) {// 举报
			fragment.reportItem(itemId);
			fragment.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.txt_cancel) { // 取消
			fragment.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.popup_id_similiar) {// 查看相似

		} else if (v.getId() == R.id.txt_del) {// 删除
			// Deletion goes through a dialog built for this item id; the popup closes once that
			// dialog is shown.
			Dialog dialog = fragment.buildDialogBaseProperty(
					fragment.getActivity(), itemId);
			dialog.show();
			fragment.mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.care_cancel) { // 关注
			fragment.careItemUser(userId);
			fragment.mSharePopupWindow.closePopupWindow();
		}
	}
}
