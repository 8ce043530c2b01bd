// Stand-in for the Umeng analytics SDK's agent under the obfuscated name b that the code calls:
// a(String)/b(String) for page start/end, a(Context)/b(Context) for resume/pause, a(long) for the
// session length. Analytics go nowhere here, so each call does nothing the app can see.
package com.umeng.analytics;

import android.content.Context;

public class b {

    public static void a(String page) {
    }

    public static void b(String page) {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void a(long sessionMillis) {
    }
}
