/*
 * Builds brand URLs by appending the method name all or info to one brand query prefix.
 */
package com.android.toplist.util;

public final class BrandApi {
    private static final String brandUrl = BaseUrls.apiUrl + "brand?method=";

    public static final String getAllUrl() {
        return brandUrl + "all";
    }

    public static final String getInfoUrl() {
        return brandUrl + "info";
    }
}
