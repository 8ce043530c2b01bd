/*
 * Builds the access-log URL by appending the method name log to the shared API base.
 */
package com.android.toplist.util;

public final class AccessLogApi {
    private static final String logUrl = BaseUrls.apiUrl + "access_log?method=";

    public static final String getLogUrl() {
        return logUrl + "log";
    }
}
