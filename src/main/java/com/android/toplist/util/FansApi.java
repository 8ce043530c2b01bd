/*
 * Builds fans URLs by appending one of four method names, mycare, myfans, care or uncare, to one
 * query prefix on the API base.
 */
package com.android.toplist.util;

public final class FansApi {
    private static final String fansUrl = BaseUrls.apiUrl + "fans?method=";

    public static String getMyCareUrl() {
        return fansUrl + "mycare";
    }

    public static String getMyFansUrl() {
        return fansUrl + "myfans";
    }

    public static String getCareUrl() {
        return fansUrl + "care";
    }

    public static String getUncareUrl() {
        return fansUrl + "uncare";
    }
}
