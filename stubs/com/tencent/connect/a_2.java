// Stand-in for the Tencent QQ open SDK's UserInfo, under the obfuscated name a_2: a(listener)
// fetches the signed-in user's profile. QQ's web API is out of reach, so the answer is made from
// the token's openid (a nickname from it, no picture, no gender, not vip), as the JSONObject the
// code reads, on the main thread; a token that is missing or expired gets an error instead.
package com.tencent.connect;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.b;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    private final a_3 token;

    public a_2(a_3 token) {
        this.token = token;
    }

    public void a(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || !token.a()) {
                    listener.a(new b(100030, "token", "no valid sign-in for this request"));
                    return;
                }
                try {
                    listener.a(new JSONObject()
                            .put("ret", 0)
                            .put("nickname", "qq_" + token.c.substring(0, 8))
                            .put("gender", "")
                            .put("figureurl_qq_1", "")
                            .put("figureurl_qq_2", "")
                            .put("vip", "0"));
                } catch (JSONException e) {
                    listener.a(new b(-4, "json", e.getMessage()));
                }
            }
        });
    }
}
