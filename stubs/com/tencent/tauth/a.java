// Stand-in for the Tencent QQ open SDK's Tencent client, under the obfuscated names the code
// calls: a(appId, context) creates it, a() tells whether a sign-in is held, a(activity, scope,
// listener) signs in, a(activity) tells whether the QQ client can take a picture share. QQ is a
// sign-in service this machine lacks, so the stand-in grants the sign-in itself: the token gets
// an openid made from the app id and a counter and a fresh access token, and the listener gets
// the sign-in answer on the main thread, as the SDK delivers it after the QQ client returns.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.a_1;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class a {

    /** Lifetime of a granted token, in seconds. */
    private static final long TOKEN_LIFETIME_SECONDS = 90L * 24 * 3600;
    private static final AtomicInteger signInCounter = new AtomicInteger();

    public final a_1 a;

    private a(String appId) {
        a = new a_1(appId);
    }

    public static a a(String appId, Context context) {
        return new a(appId);
    }

    public boolean a() {
        return a.a_3.a();
    }

    public boolean a(Activity activity) {
        return activity != null;
    }

    public int a(Activity activity, String scope, final IUiListener listener) {
        final com.tencent.connect.a_3 token = a.a_3;
        token.c = UUID.nameUUIDFromBytes((token.a + ":" + signInCounter.incrementAndGet()).getBytes())
                .toString().replace("-", "").toUpperCase(Locale.US);
        token.b = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
        token.d = System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000L;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.a(new JSONObject()
                            .put("ret", 0)
                            .put("openid", token.c)
                            .put("access_token", token.b)
                            .put("expires_in", TOKEN_LIFETIME_SECONDS));
                } catch (JSONException e) {
                    listener.a(new b(-4, "json", e.getMessage()));
                }
            }
        });
        return 0;
    }
}
