/*
 * Gives the event-stat logging URL: the API base plus event_stat?method=log.
 */
package com.android.toplist.util;

public final class EventStatApi {
    private static final String eventStatUrl = BaseUrls.apiUrl + "event_stat?method=";

    public static final String getLogUrl() {
        return eventStatUrl + "log";
    }
}
