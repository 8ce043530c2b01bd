// Stand-in for the Sina Weibo SDK's LogoutAPI: revokes a Weibo token. Weibo's web API is out of
// reach, so logout answers the listener itself, on the main thread, with the result JSON text.
package com.sina.weibo.sdk.openapi;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

public class LogoutAPI {

    private final Oauth2AccessToken accessToken;

    public LogoutAPI(Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void logout(final RequestListener listener) {
        final boolean revoked = accessToken != null && accessToken.isSessionValid();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete("{\"result\":\"" + revoked + "\"}");
            }
        });
    }
}
