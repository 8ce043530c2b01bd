/*
 * Builds message URLs by appending totalcount, notice, clear or hasnew to the msg query prefix;
 * for example, getHasNewUrl yields the API base plus msg?method=hasnew.
 */
package com.android.toplist.util;

public final class MessageApi {
    private static final String msgUrl = BaseUrls.apiUrl + "msg?method=";

    public static String getTotalCountUrl() {
        return msgUrl + "totalcount";
    }

    public static String getNoticeUrl() {
        return msgUrl + "notice";
    }

    public static String getClearUrl() {
        return msgUrl + "clear";
    }

    public static String getHasNewUrl() {
        return msgUrl + "hasnew";
    }
}
