/*
 * Gives the ad fetch URL: the shared API base plus ad?method=get.
 */
package com.android.toplist.util;

public final class AdApi {
    private static final String adUrl = BaseUrls.apiUrl + "ad?method=";

    public static String getFetchUrl() {
        return adUrl + "get";
    }
}
