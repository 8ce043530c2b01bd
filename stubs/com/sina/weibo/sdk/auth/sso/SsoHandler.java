// Stand-in for the Sina Weibo SDK's SsoHandler: Weibo sign-in. Weibo is a sign-in service this
// machine lacks, so the stand-in grants the sign-in itself: authorize hands the app's listener,
// on the main thread as the SDK does after the Weibo client returns, a Bundle with a numeric uid
// and a token made from the app key, a counter and a UUID.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class SsoHandler {

    /** Lifetime of a granted token, in seconds. */
    private static final long TOKEN_LIFETIME_SECONDS = 30L * 24 * 3600;
    private static final AtomicInteger signInCounter = new AtomicInteger();

    private final WeiboAuth weiboAuth;

    public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
        this.weiboAuth = weiboAuth;
    }

    public void authorize(final WeiboAuthListener listener) {
        String appKey = weiboAuth.getAppKey();
        int n = signInCounter.incrementAndGet();
        final Bundle values = new Bundle();
        values.putString("uid", String.valueOf((appKey.hashCode() & 0x7fffffffL) * 100000L + n));
        values.putString("access_token", appKey + "." + n + "." + UUID.randomUUID());
        values.putString("refresh_token", UUID.randomUUID().toString());
        values.putString("expires_in", String.valueOf(TOKEN_LIFETIME_SECONDS));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /** The stand-in's sign-in answers the listener directly, so no activity result carries it. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
