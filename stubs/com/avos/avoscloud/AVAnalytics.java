// Stand-in for the AVOS Cloud SDK's AVAnalytics: analytics and crash reports go nowhere here,
// so every call returns without doing anything the app can see.
package com.avos.avoscloud;

import android.content.Context;

public class AVAnalytics {

    public static void enableCrashReport(Context context, boolean enable) {
    }

    public static void setSessionContinueMillis(long millis) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onFragmentStart(String name) {
    }

    public static void onFragmentEnd(String name) {
    }

    public static void onEvent(Context context, String event) {
    }
}
