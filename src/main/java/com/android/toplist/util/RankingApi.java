/*
 * Builds ranking URLs by appending category or getwithinfo to the ranking query prefix on the API
 * base.
 */
package com.android.toplist.util;

public final class RankingApi {
    private static final String rankingUrl = BaseUrls.apiUrl + "ranking?method=";

    public static String getCategoryUrl() {
        return rankingUrl + "category";
    }

    public static String getWithInfoUrl() {
        return rankingUrl + "getwithinfo";
    }
}
