package com.android.toplist.util;

public final class BaseUrls {
    /**
     * Ends with a slash, so each API class appends its resource path directly.
     */
    static String apiUrl = String.format("https://%s.%s", "www", "shop-service.example") + "/rest/dd/" + "1.0/";
    /**
     * Page base for H5 links; ProductApi builds its detail and special links on it.
     */
    static String h5Url = String.format("https://%s.%s", "www", "shop-service.example") + "/h5/page/";
}
