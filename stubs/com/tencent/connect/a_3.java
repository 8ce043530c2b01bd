// Stand-in for the Tencent QQ open SDK's QQToken, under the obfuscated name a_3 the code uses:
// a the app id, b the access token, c the openid, d the expiry time (milliseconds since the epoch).
package com.tencent.connect;

import android.text.TextUtils;

public class a_3 {

    public String a;
    public String b;
    public String c;
    public long d;

    public a_3(String appId) {
        a = appId;
    }

    /** True while a token is held and has not expired. */
    public boolean a() {
        return !TextUtils.isEmpty(b) && !TextUtils.isEmpty(c) && System.currentTimeMillis() < d;
    }
}
