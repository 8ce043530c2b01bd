/*
 * Builds hot-item URLs by appending iwant or today to the prefix, giving for example
 * hotitem?&method=today.
 */
package com.android.toplist.util;

public final class HotItemApi {
    private static final String hotItemUrl = BaseUrls.apiUrl + "hotitem?&method=";

    public static final String getIWantUrl() {
        return hotItemUrl + "iwant";
    }

    public static final String getTodayUrl() {
        return hotItemUrl + "today";
    }
}
