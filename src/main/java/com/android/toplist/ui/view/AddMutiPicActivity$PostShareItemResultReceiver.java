/*
 * Handles the reply to a post started by the activity's postWithTxt or postWithPic, on the thread
 * of the Handler it was built with. On success it caches the returned item locally, fills the
 * activity's share fields and starts the first enabled target in the order WeChat, Weibo, QQ. The
 * activity's onResume then moves on to the remaining targets as the user comes back from each one.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.toplist.util.AppUtil;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

class PostShareItemResultReceiver extends ResultReceiver {
	/**
	 * Activity whose package-visible share fields this receiver reads and overwrites directly.
	 */
	private AddMutiPicActivity mActivity;

	public PostShareItemResultReceiver(AddMutiPicActivity activity, Handler handler) {
		super(handler);
		mActivity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(AddMutiPicActivity.TAG, "PostShareItemResultReceiver resultCode = " + resultCode);
		// Code 1 is success and 2 failure, going by the log text; any other code only reaches the
		// dismiss at the end.
		if (resultCode == 1) {
			Logger.e(AddMutiPicActivity.TAG, "PostShareItemResultReceiver STATUS_SUCCESS");
			Toast.makeText(mActivity.getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
			ArrayList<ItemDataBean> list = new ArrayList<ItemDataBean>(1);
			// Without this extra, mShareItemID, desc and share_url keep whatever values the
			// activity already held.
			if (resultData.containsKey("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA")) {
				ItemDataBean itemData = (ItemDataBean) resultData.getParcelable("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA");
				mActivity.mShareItemID = itemData.itemId;
				list.add(itemData);
				TopListProviderHelper provider = new TopListProviderHelper();
				provider.insertItems(mActivity, list, false);
				mActivity.desc = itemData.itemDetail;
				mActivity.share_url = itemData.shareUrl;
			}
			mActivity.mToShareBean = new ShareInfoBean();

			mActivity.mToShareBean.url = mActivity.share_url;

			// Text posts share a bitmap rendered from the off-screen share view, whose text
			// onClick set from the input box; picture posts decode the picture of the bean the
			// activity received last, at half size.
			if (!mActivity.mShowWithPic) {
				mActivity.mToShareBean.image = AddMutiPicActivity.convertViewToBitmap(mActivity.mToShareView);
			} else {
				Bitmap bitmap = mActivity.decodeUriAsBitmap(mActivity.mPostSharePicBean.picPath);
				mActivity.mToShareBean.image = bitmap;
			}

			// Only the first enabled target starts here; its isSend flag lets onResume start the
			// next one when the user returns.
			if (AppUtil.isShareWeixin(mActivity.mContext)) {
				mActivity.uploadShareStat(mActivity.mContext, mActivity.mShareStatCategory, new Long(mActivity.mShareItemID), 1);
				mActivity.isSendWX = true;
				mActivity.mToShareBean.title = "我在乐享晒了一件好物，快来查看:";
				mActivity.mToShareBean.content = "";
				WXApiUtils.getInstance().sendWebpage(true, mActivity.mToShareBean);
			} else if (AppUtil.isShareWeibo(mActivity.mContext)) {
				mActivity.isSendWeiBo = true;
				if (TextUtils.isEmpty(mActivity.desc)) {
					mActivity.mToShareBean.content = "我在乐享晒了一个好东西，通过@乐享精选 创作，快来查看:";
				} else {
					mActivity.mToShareBean.content = mActivity.desc + ",通过@乐享精选 创作，快来查看:";
				}
				// upload statistic share item to weibo
				mActivity.uploadShareStat(mActivity.mContext, mActivity.mShareStatCategory, new Long(mActivity.mShareItemID), 3);

				// 1.判断weibo是否安装
				// 2.如果未安装，则进行SSO授权
				if (mActivity.mWeiboShareAPI.isWeiboAppInstalled()) {
					// 3.发送分享的内容
					WeiboApiUtils.getInstance().shareWithCompressedImage(mActivity.mContext, mActivity.mToShareBean, mActivity.mWeiboShareAPI);
				} else {
					// No Weibo app, so login comes first and carries the bean; the kept callback
					// gets results through onActivityResult.
					mActivity.weiboLogin(1/* TO_SHARE */, mActivity.mToShareBean);
				}
			} else if (AppUtil.isShareQQ(mActivity.mContext)) {
				mActivity.isSendQQ = true;

				mActivity.mToShareBean.title = "我在乐享晒了一件好物";
				if (TextUtils.isEmpty(mActivity.desc)) {
					mActivity.mToShareBean.content = "通过#乐享#创作，快来查看:";
				} else {
					mActivity.mToShareBean.content = mActivity.desc + ",通过#乐享#创作，快来查看:";
				}
				// upload statistic share item to qq
				mActivity.uploadShareStat(mActivity.mContext, mActivity.mShareStatCategory, new Long(mActivity.mShareItemID), 4);

				QQApiUtil.getInstance().shareToQZone(mActivity, mActivity.mToShareBean);
			} else {
				// No target is enabled, so the screen closes.
				mActivity.finish();
			}

		} else if (resultCode == 2) {// 发布失败，提示用户
			Logger.e(AddMutiPicActivity.TAG, "PostShareItemResultReceiver STATUS_FAILED");
			Toast.makeText(mActivity.getApplicationContext(), "发布失败", Toast.LENGTH_SHORT).show();
		}
		// Reached for every result code, including unknown ones, so the dialog shown by the post
		// methods closes.
		mActivity.mProgressDialog.dismiss();
	}
}
