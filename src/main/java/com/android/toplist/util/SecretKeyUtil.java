/*
 * Loads the native library at class initialization; getSkey is implemented natively.
 */
package com.android.toplist.util;

public class SecretKeyUtil {
    static {
        System.loadLibrary("TopListSkey");
    }

    public native static String getSkey();
}
