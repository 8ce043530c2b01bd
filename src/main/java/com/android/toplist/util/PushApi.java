/*
 * Gives the push update URL: the API base plus push?method=update.
 */
package com.android.toplist.util;

public final class PushApi {
    private static final String pushUrl = BaseUrls.apiUrl + "push?method=";

    public static final String getUpdateUrl() {
        return pushUrl + "update";
    }
}
