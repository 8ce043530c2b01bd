/*
 * Builds favorite URLs on the favor2 resource; each of the seven methods appends its own method
 * name, such as get, collect, best or remove, to one prefix, so getBestUrl yields the base plus
 * favor2?method=best.
 */
package com.android.toplist.util;

public final class FavorApi {
    private static final String favorUrl = BaseUrls.apiUrl + "favor2?method=";

    public static String getFetchUrl() {
        return favorUrl + "get";
    }

    public static String getCollectUrl() {
        return favorUrl + "collect";
    }

    public static String getItemUrl() {
        return favorUrl + "item";
    }

    public static String getCollectedByOthersUrl() {
        return favorUrl + "collectedbyothers";
    }

    public static String getPostUrl() {
        return favorUrl + "post";
    }

    public static String getBestUrl() {
        return favorUrl + "best";
    }

    public static String getRemoveUrl() {
        return favorUrl + "remove";
    }
}
