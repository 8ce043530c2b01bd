// Stand-in for the Sina Weibo SDK's WeiboAuth.AuthInfo, under the top-level name
// WeiboAuth$AuthInfo that the code imports: the app key, redirect URL and scope of a sign-in.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth$AuthInfo {

    final String appKey;
    final String redirectUrl;
    final String scope;

    public WeiboAuth$AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
