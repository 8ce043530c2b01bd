/*
 * Receives the phone-login result from the IO service and finishes the login that
 * LoginActivity.login started. It first dismisses the loading dialog, then takes one of two paths.
 * On failure it shows either a network message, a register-or-cancel dialog, or the service's
 * message inline. On success it copies the returned token and user id into static application
 * fields and builds a UserInfoBean from the login data. It stores that bean through
 * TopListProviderHelper and UserSession, then opens the profile-completion screen or the main
 * screen depending on nickIsSet.
 */
package com.android.toplist.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.TopListApplication;
import com.android.toplist.bean.PhoneLoginDataBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;

/**
 * service返回结果接收对象
 *
 */
class LoginActivity$GetDestResultReceiver extends ResultReceiver {
    /**
     * Activity whose dialog, error views and navigation this receiver drives; it is held for as
     * long as the receiver lives.
     */
    private LoginActivity loginActivity;

    public LoginActivity$GetDestResultReceiver(LoginActivity loginActivity, Handler handler) {
        // The handler decides the thread onReceiveResult runs on; LoginActivity.login passes a
        // Handler created on the UI thread, so the UI calls below run there.
        super(handler);
        this.loginActivity = loginActivity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(LoginActivity.TAG, "--GetDestResultReceiver--");
        // Dismissed before any branch so the dialog closes on both success and failure; the field
        // stays null if login() never ran.
        if (loginActivity.mLoginingDialog != null) {
            loginActivity.mLoginingDialog.dismiss();
        }
        // Only result code 1 counts as success; any other code goes through the error checks in
        // order: the network flag first, then error code 4027, then the plain message.
        if (resultCode != 1) {
            String msg = resultData.getString("com.android.toplist.EXTRA_ERROR_MSG");

            boolean isNetError = resultData.getBoolean("com.android.toplist.ERROR_NETWORK");
            if (isNetError) {
                loginActivity.showErrorTips("手机网络不太顺畅,请确认网络连接", true);
                return;
            }

            // For error code 4027 the message appears in a two-button dialog whose OK button leads
            // to registration, instead of in the inline tip area.
            if (4027 == resultData.getInt("com.android.toplist.EXTRA_ERROR")) {
                loginActivity.buildDialogBaseProperty(loginActivity, msg).show();
                return;
            }

            loginActivity.showErrorTips(msg, true);
            return;
        }

        final PhoneLoginDataBean dataBean = resultData
                .getParcelable("com.android.toplist.EXTRA_LOGIN_DATA");
        // Token and user id go into static application fields first, and the bean below reads them
        // back from there.
        TopListApplication.spareStringTwo = dataBean.token;
        TopListApplication.spareStringOne = dataBean.userId;

        UserInfoBean mUserInfoBean = new UserInfoBean();
        mUserInfoBean.token = TopListApplication.spareStringTwo;
        mUserInfoBean.userId = TopListApplication.spareStringOne;
        mUserInfoBean.favorCount = dataBean.favorCount;
        // Phone login fixes sourceType at 1, and openId/openToken reuse the user id and token.
        mUserInfoBean.sourceType = 1;
        mUserInfoBean.avatarUrl = dataBean.userAvatar;
        mUserInfoBean.openId = TopListApplication.spareStringOne;
        mUserInfoBean.openToken = TopListApplication.spareStringTwo;
        mUserInfoBean.nickName = dataBean.userName;
        mUserInfoBean.gender = dataBean.gender;
        mUserInfoBean.nickIsSet = dataBean.nickIsSet;
        mUserInfoBean.phoneNum = dataBean.phone;
        mUserInfoBean.countryCode = dataBean.countryCode;
        // 插入表
        TopListProviderHelper tlHelper = new TopListProviderHelper();
        // The user row is inserted before the session is updated, so both hold the same bean.
        tlHelper.insertUser(loginActivity, mUserInfoBean);
        // 底部换成昵称
        UserSession.getInstance().setUserInfo(mUserInfoBean);

        // A nickIsSet of 0 sends the user to complete their profile and 1 opens MainActivity; any
        // other value leaves this screen open with the dialog already dismissed.
        if (dataBean.nickIsSet == 0) {
            CompletePersonalInfoActivity.startActivity(loginActivity.mContext, 0);
            if (GuidanceActivity.Instance != null) GuidanceActivity.Instance.finish();
            loginActivity.finish();
        } else if (dataBean.nickIsSet == 1) {
            if (GuidanceActivity.Instance != null) GuidanceActivity.Instance.finish();
            loginActivity.startActivity(new Intent(loginActivity.mContext, MainActivity.class));
            loginActivity.finish();
        }
    }
}
