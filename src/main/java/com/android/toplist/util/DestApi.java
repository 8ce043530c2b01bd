/*
 * Builds destination URLs by appending get, all or info to the dest query prefix; for example,
 * getAllUrl yields the base plus dest?method=all.
 */
package com.android.toplist.util;

public final class DestApi {
    private static String destUrl = BaseUrls.apiUrl + "dest?method=";

    public static String getFetchUrl() {
        return destUrl + "get";
    }

    public static String getAllUrl() {
        return destUrl + "all";
    }

    public static String getInfoUrl() {
        return destUrl + "info";
    }
}
