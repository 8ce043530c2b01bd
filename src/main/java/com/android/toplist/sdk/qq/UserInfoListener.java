/*
 * Receives the user info reply requested in onAuthorized and records nickname, gender, vip and
 * expireTime on the shared QQApiUtil. Unless a user is already logged in, it then registers
 * through IOServiceHelper.regist, whose reply goes to QQLgoinResultReceiver. The cancel and error
 * callbacks do nothing.
 */
package com.android.toplist.sdk.qq;

import android.os.Handler;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoListener implements IUiListener {

    private QQApiUtil apiUtil;

    UserInfoListener(QQApiUtil qqApiUtil) {
        apiUtil = qqApiUtil;
    }

    @Override
    public final void a_() {
    }

    @Override
    public final void a(com.tencent.tauth.b e) {
    }

    @Override
    public final void a(Object response) {
        // The response is cast to JSONObject. A missing figureurl_qq_2, nickname, gender or vip
        // throws JSONException, which is only printed, so no registration happens. Fields set
        // before the failing key keep their new values: if vip is missing, nickname and gender are
        // already updated but expireTime is not.
        JSONObject json = (JSONObject) response;
        try {
            Logger.e(QQApiUtil.TAG, "---json----" + json.toString());
            // a missing avatar field aborts the registration below
            json.getString("figureurl_qq_2");

            apiUtil.nickname = json.getString("nickname");
            apiUtil.gender = json.getString("gender");
            apiUtil.vip = json.getString("vip");
            apiUtil.expireTime = apiUtil.tencent.a.a_3.d;
            if (UserSession.getInstance().userInfo != null && UserSession.getInstance().loggedIn) {
                // already logged in, nothing to register
            } else {
                IOServiceHelper helper = new IOServiceHelper(apiUtil.activity.getApplicationContext());
                helper.regist(apiUtil.activity.getApplicationContext(), 3, apiUtil.tencent.a.a_3.c, apiUtil.tencent.a.a_3.b,
                        json.getString("figureurl_qq_2"), apiUtil.gender, apiUtil.vip, null, null, null, String.valueOf(apiUtil.expireTime), apiUtil.nickname, 
                        new QQLgoinResultReceiver(apiUtil,new Handler()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
