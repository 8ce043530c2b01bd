/*
 * Receives the app server's registration reply and, on result code 1, makes it the logged-in user.
 * The server id and token go into TopListApplication's spare strings. A UserInfoBean combining
 * them with the saved Weibo uid and token is stored through TopListProviderHelper and set on
 * UserSession, and a local login broadcast is sent. Other codes are only logged.
 */
package com.android.toplist.sdk.sina;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.content.LocalBroadcastManager;

import com.android.toplist.TopListApplication;
import com.android.toplist.bean.RegistDataBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;

/***
 * 注册结果回调：保存用户信息并发送登录广播
 */
class WeiboApiUtils$AdListResultReceiver extends ResultReceiver {
	
	private WeiboApiUtils utils; 
	
	public WeiboApiUtils$AdListResultReceiver(WeiboApiUtils utils, Handler handler) {
		super(handler);
		this.utils = utils;
	}
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.error(WeiboApiUtils.TAG, "onReceiveResult::resultCode = " + resultCode);
		if (resultCode == 1) {
			// Code 1 expects the bundle to hold a RegistDataBean under this key; its fields feed
			// both the spare strings and the bean below.
			RegistDataBean data = resultData
					.getParcelable("com.android.toplist.extra.ACTION_REGIST_DATA_BEAN");

			TopListApplication.spareStringOne = data.userId;
			TopListApplication.spareStringTwo = data.token;
			Logger.error(WeiboApiUtils.TAG, "------TopListApplication.openid-----" + TopListApplication.spareStringOne);
			Logger.error(WeiboApiUtils.TAG, "------TopListApplication.accesstoken-----"
					+ (TopListApplication.spareStringTwo != null ? "***" : null));

			String token = AppUtil.readWeiboAccessToken(
					TopListApplication.appContext).getToken();
			String uid = AppUtil.readWeiboAccessToken(
					TopListApplication.appContext).getUid();
			UserInfoBean userInfoBean = new UserInfoBean();
			userInfoBean.token = TopListApplication.spareStringTwo;
			// userId and token come from the app server, while openId and openToken below come
			// from the saved Weibo access token.
			userInfoBean.userId = TopListApplication.spareStringOne;
			userInfoBean.nickName = data.userName;
			userInfoBean.sourceType = 2;
			userInfoBean.avatarUrl = data.userAvatar;
			
			userInfoBean.openId = uid;
			userInfoBean.openToken = token;
			userInfoBean.gender = data.gender;
			TopListProviderHelper providerHelper = new TopListProviderHelper();
			providerHelper.insertUser(TopListApplication.appContext, userInfoBean);
			UserSession.getInstance().setUserInfo(userInfoBean);
			Logger.error(WeiboApiUtils.TAG, "------user-----" + UserSession.getInstance().loggedIn);
			// context and loginFrom are the values login() last stored on the singleton, so the
			// broadcast uses the latest login activity and reports its origin.
			android.support.v4.content.LocalBroadcastManager.getInstance(utils.context).sendBroadcast(new Intent("actoin_login")
									.putExtra("extra_login_type", 2)
									.putExtra("extra_login_from", utils.loginFrom));
		}
	}
}
