// Stand-in for the Sina Weibo SDK's WeiboAuth: holds the app's sign-in settings for SsoHandler.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {

    final Context context;
    final WeiboAuth$AuthInfo authInfo;

    public WeiboAuth(Context context, WeiboAuth$AuthInfo authInfo) {
        this.context = context;
        this.authInfo = authInfo;
    }

    public String getAppKey() {
        return authInfo.appKey;
    }
}
