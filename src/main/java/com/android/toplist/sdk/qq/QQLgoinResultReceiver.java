/*
 * Handles the backend reply to the registration that UserInfoListener starts. On result code 1 it
 * builds a UserInfoBean from the returned RegistDataBean, stores it through TopListProviderHelper,
 * makes it the UserSession user and sends a local login broadcast. Any other code is only logged.
 * It reads activity and loginFrom from the shared QQApiUtil, so these must still hold the login
 * call's values when the reply arrives.
 */
package com.android.toplist.sdk.qq;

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
import com.android.toplist.util.Logger;

class QQLgoinResultReceiver extends ResultReceiver {
    
    private QQApiUtil apiUtil;

    public QQLgoinResultReceiver(QQApiUtil qqApiUtil,Handler handler) {
        super(handler);
        apiUtil = qqApiUtil;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(QQApiUtil.TAG, "onReceiveResult::resultCode = " + resultCode);
        // Only code 1 is acted on. For example, with code 2 nothing is stored and no login
        // broadcast is sent.
        if (resultCode == 1) {
            RegistDataBean registDataBean = resultData.getParcelable("com.android.toplist.extra.ACTION_REGIST_DATA_BEAN");
            // The backend's uid goes into both userId and openId, and its token into both token and
            // openToken, via these application fields.
            TopListApplication.spareStringOne = registDataBean.userId;
            TopListApplication.spareStringTwo = registDataBean.token;
            Logger.e(QQApiUtil.TAG, "------TopListApplication.openid-----" + TopListApplication.spareStringOne);
            Logger.e(QQApiUtil.TAG, "------TopListApplication.accesstoken-----"
                    + (TopListApplication.spareStringTwo != null ? "<hidden>" : null));
            
            UserInfoBean user = new UserInfoBean();
            user.token = TopListApplication.spareStringTwo;
            user.userId = TopListApplication.spareStringOne;
            // This sourceType 3 is the same value sent below as extra_login_type.
            user.sourceType = 3;
            user.nickName = registDataBean.userName;
            user.openId = TopListApplication.spareStringOne;
            user.openToken = TopListApplication.spareStringTwo;
            user.avatarUrl = registDataBean.userAvatar;
            // The phone is stored as an empty string, not null.
            user.phoneNum = "";
            user.gender = registDataBean.gender;
            
            // The user is stored first and then made the session user. The broadcast goes out
            // last, after both steps.
            TopListProviderHelper  helper = new TopListProviderHelper();
            helper.insertUser(TopListApplication.appContext, user);
            
            UserSession.getInstance().setUserInfo(user);
            Logger.e(QQApiUtil.TAG, "------user-----" + UserSession.getInstance().loggedIn);
            
            // The broadcast uses the application context of the Activity last stored in QQApiUtil.
            // extra_login_from echoes the loginFrom passed to QQApiUtil.login.
            LocalBroadcastManager.getInstance(apiUtil.activity.getApplicationContext())
            .sendBroadcast(new Intent("actoin_login")
            .putExtra("extra_login_type", 3)
            .putExtra("extra_login_from", apiUtil.loginFrom));
        }
    }
}
