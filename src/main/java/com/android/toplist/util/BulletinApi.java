/*
 * Gives the bulletin fetch URL: the API base plus bulletin?method=get.
 */
package com.android.toplist.util;

public final class BulletinApi {
    private static final String bulletinUrl = BaseUrls.apiUrl + "bulletin?method=";

    public static String getFetchUrl() {
        return bulletinUrl + "get";
    }
}
