// Stand-in for the Tencent QQ open SDK's QQShare/QzoneShare, under the obfuscated name d:
// a(activity, params, listener) shares. The QQ client is a share service this machine lacks, so
// the stand-in takes the share and reports it sent to the listener on the main thread, as the SDK
// does when the QQ client returns.
package com.tencent.connect.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.a_3;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.b;

import org.json.JSONException;
import org.json.JSONObject;

public class d {

    private final a_3 token;

    public d(a_3 token) {
        this.token = token;
    }

    public void a(Activity activity, Bundle params, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.a(new JSONObject().put("ret", 0));
                } catch (JSONException e) {
                    listener.a(new b(-4, "json", e.getMessage()));
                }
            }
        });
    }
}
