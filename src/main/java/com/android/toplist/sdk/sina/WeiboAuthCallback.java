/*
 * Receives the outcome of a Weibo OAuth flow that WeiboApiUtils starts. On a valid token it saves
 * uid, access token and expiry time into the com_weibo_sdk_android preferences, the same store
 * LogoutCallback clears. It then acts on authType: 1 posts shareData as a Weibo share, 2 sends the
 * local broadcast action_weibo_auth, and any other value fetches the user's profile through
 * UsersAPI, with the reply going to apiUtils.requestListener. Cancellation and SDK errors only
 * show a toast.
 */
package com.android.toplist.sdk.sina;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.android.toplist.TopListApplication;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.util.Logger;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.UsersAPI;

import java.text.SimpleDateFormat;
import java.util.Date;

final class WeiboAuthCallback implements WeiboAuthListener {
    /**
     * Read only when authType is 1 and never assigned in this class, so the caller sets it before
     * authorization completes.
     */
    ShareInfoBean shareData;
    private WeiboApiUtils apiUtils;
    private int authType;
    
    public WeiboAuthCallback(WeiboApiUtils weiboApiUtils, int authtype) {
        this.apiUtils = weiboApiUtils;
        this.authType = authtype;
    }

    @Override
    public final void onCancel() {
        Toast.makeText(TopListApplication.appContext, "取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete(Bundle values) {
        Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
        // A missing or expired token ends the callback quietly: nothing is saved and no follow-up
        // action runs.
        if (mAccessToken != null && mAccessToken.isSessionValid()) {
            String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(mAccessToken.getExpiresTime()));
            String format = String.format("成功", mAccessToken.getToken(), date);
            Logger.e(WeiboApiUtils.TAG, "-access-result--" + format);

            // 保存Token(accessToken，uid，expirestime)到SharedPreferences
            Context context = TopListApplication.appContext;
            if (context != null && mAccessToken != null) {
                SharedPreferences.Editor edit =
                        context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND)
                                .edit();
                edit.putString("uid", mAccessToken.getUid());
                edit.putString("access_token", mAccessToken.getToken());
                // Stores the expiry exactly as getExpiresTime returns it, the same value that is
                // formatted as a date above.
                edit.putLong("expires_in", mAccessToken.getExpiresTime());
                edit.commit();
            }

            switch (this.authType) {
                case 1: // 分享
                    apiUtils.postWeiboShare(mAccessToken.getToken(), shareData);
                    break;
                case 2: // 登陆
                    Logger.e(WeiboApiUtils.TAG, "-----accessToken--getToken---");
                    LocalBroadcastManager.getInstance(apiUtils.context).sendBroadcast(
                            new Intent("action_weibo_auth"));
                    break;
                default:
                    UsersAPI usersAPI = new UsersAPI(mAccessToken);
                    // parseLong throws NumberFormatException when the uid is absent or not
                    // numeric, and nothing here catches it.
                    long uid = Long.parseLong(mAccessToken.getUid());
                    Logger.e(WeiboApiUtils.TAG, "------uid--" + uid);
                    usersAPI.show(uid, apiUtils.requestListener);
                    break;
            }
        }
    }

    @Override
    public final void onWeiboException(WeiboException e) {
        Toast.makeText(TopListApplication.appContext, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
