/*
 * Gives the best-type fetch URL by appending the get method to the API base.
 */
package com.android.toplist.util;

public final class BestTypeApi {
    private static final String bestTypeUrl = BaseUrls.apiUrl + "best_type?method=";

    public static final String getBestTypeUrl() {
        return bestTypeUrl + "get";
    }
}
