/*
 * Gives the version renew URL: the API base plus ver?method=renew.
 */
package com.android.toplist.util;

public final class VersionApi {
    private static final String versionUrl = BaseUrls.apiUrl + "ver?method=";

    public static String getRenewUrl() {
        return versionUrl + "renew";
    }
}
