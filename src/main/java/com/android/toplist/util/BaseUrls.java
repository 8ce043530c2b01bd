package com.android.toplist.util;

public final class BaseUrls {
    /**
     * Ends with a slash, so each API class appends its resource path directly.
     */
    static String apiUrl = host(String.format("https://%s.%s", "www", "shop-service.example")) + "/rest/dd/" + "1.0/";
    /**
     * Page base for H5 links; ProductApi builds its detail and special links on it.
     */
    static String h5Url = host(String.format("https://%s.%s", "www", "shop-service.example")) + "/h5/page/";

    /**
     * The setting toplist.server (system property, e.g. http://127.0.0.1:PORT) stands for the given host of the
     * backend and of the WeChat and Weibo web APIs; unset, the given host stays.
     */
    public static String host(String given) {
        String server = System.getProperty("toplist.server");
        return server == null || server.length() == 0 ? given : server;
    }
}
