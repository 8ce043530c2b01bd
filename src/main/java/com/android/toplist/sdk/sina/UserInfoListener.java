/*
 * Handles the Weibo user-profile response. The parsed profile is copied into shared fields of
 * WeiboApiUtils, and the saved access token is read. A FollowWeiboUserTask is then started with
 * that token, and when no user is logged in, registration with the app server is requested. The
 * registration reply goes to an AdListResultReceiver, and request errors are logged and shown in a
 * toast.
 */
package com.android.toplist.sdk.sina;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.toplist.TopListApplication;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

/**
 * 微博 OpenAPI 回调接口。
 */
final class UserInfoListener implements RequestListener {
    private WeiboApiUtils apiUtils;

    UserInfoListener(WeiboApiUtils apiUtils) {
        this.apiUtils = apiUtils;
    }
    @Override
    public final void onComplete(final String response) {
        // An empty or null response does nothing at all; a non-empty one that User.parse cannot
        // turn into a user is shown raw in a long toast.
        if (!TextUtils.isEmpty(response)) {
            Logger.debug(WeiboApiUtils.TAG, response);
            User user ;
            if ((user = User.parse(response)) != null) {
                // These fields live on the shared WeiboApiUtils instance and must be set before
                // the regist call below, which reads them back as arguments.
                apiUtils.avatarUrl = user.avatar_large;
        		apiUtils.nickName =  user.name;
        		apiUtils.gender =  user.gender;
        		// verified is sent as the string "1" or "0", and verified_type as its decimal
        		// string.
        		apiUtils.verified =  user.verified ? "1" : "0";
        		apiUtils.verifiedType =  String.valueOf(user.verified_type);
        		apiUtils.description =  user.description;
                // Token, uid, expiry and refresh token come from the locally saved access token,
                // not from this response.
                Oauth2AccessToken oauth2AccessToken = AppUtil.readWeiboAccessToken(TopListApplication.appContext);
                String token = oauth2AccessToken.getToken();
                String uid = oauth2AccessToken.getUid();
                long expires_in = oauth2AccessToken.getExpiresTime();
                String refreshToken = oauth2AccessToken.getRefreshToken();
        		Logger.error(WeiboApiUtils.TAG, "uid="+uid);
        		// Both tokens are logged only as "***" or null.
        		Logger.error(WeiboApiUtils.TAG, "access="+(token != null ? "***" : null));
        		Logger.error(WeiboApiUtils.TAG, "avatarUrl="+apiUtils.avatarUrl);
        		Logger.error(WeiboApiUtils.TAG, "gender="+apiUtils.gender);
        		Logger.error(WeiboApiUtils.TAG, "is_v="+apiUtils.verified);
        		Logger.error(WeiboApiUtils.TAG, "v_type="+apiUtils.verifiedType);
        		Logger.error(WeiboApiUtils.TAG, "desc="+apiUtils.description);
        		Logger.error(WeiboApiUtils.TAG, "String.valueOf(expire_in)="+String.valueOf(expires_in));
        		Logger.error(WeiboApiUtils.TAG, "refreshToken="+(refreshToken != null ? "***" : null));
        		Logger.error(WeiboApiUtils.TAG, "nickName="+apiUtils.nickName);
        		new FollowWeiboUserTask(apiUtils).execute(token,"YOUR_WEIBO_OFFICIAL_UID",null);
        		// Registration is requested only when the session has no userInfo or is not logged
        		// in, so an already logged-in user is not registered again.
        		if (UserSession.getInstance().userInfo == null || !UserSession.getInstance().loggedIn) {
        			new IOServiceHelper(TopListApplication.appContext);
    					IOServiceHelper.regist(TopListApplication.appContext, 2, uid, token,apiUtils.avatarUrl,apiUtils.gender, apiUtils.verified, apiUtils.verifiedType, apiUtils.description,
    						refreshToken, String.valueOf(expires_in), apiUtils.nickName, new WeiboApiUtils$AdListResultReceiver(apiUtils, new Handler()));
        		}
    			} else {
                Toast.makeText(TopListApplication.appContext, response, Toast.LENGTH_LONG).show();
            }
        }
    }

    
    @Override
    public final void onWeiboException(WeiboException e) {
        Logger.error(WeiboApiUtils.TAG, e.getMessage());
        ErrorInfo info = ErrorInfo.parse(e.getMessage());
        Toast.makeText(TopListApplication.appContext, info.toString(), Toast.LENGTH_LONG).show();
    }
}
