// Stand-in for the Sina Weibo SDK's UsersAPI: a Weibo user's profile. Weibo's web API is out of
// reach, so show answers from the uid alone (a name made from it, no avatar, not verified), as the
// JSON text User.parse reads, on the main thread as the SDK delivers it.
package com.sina.weibo.sdk.openapi;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {

    private final Oauth2AccessToken accessToken;

    public UsersAPI(Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void show(final long uid, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null || !accessToken.isSessionValid()
                        || !String.valueOf(uid).equals(accessToken.getUid())) {
                    listener.onWeiboException(new WeiboException(
                            "{\"error\":\"invalid_access_token\",\"error_code\":21332,\"request\":\"/2/users/show.json\"}"));
                    return;
                }
                try {
                    JSONObject user = new JSONObject()
                            .put("id", uid)
                            .put("idstr", String.valueOf(uid))
                            .put("name", "weibo_" + uid)
                            .put("gender", "n")
                            .put("avatar_large", "")
                            .put("description", "")
                            .put("verified", false)
                            .put("verified_type", -1);
                    listener.onComplete(user.toString());
                } catch (JSONException e) {
                    listener.onWeiboException(new WeiboException(e.getMessage()));
                }
            }
        });
    }
}
