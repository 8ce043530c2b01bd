/*
 * Builds the product get and info URLs and holds two H5 page prefixes.
 */
package com.android.toplist.util;

public final class ProductApi {
    private static final String productUrl = BaseUrls.apiUrl + "product?method=";
    /**
     * Both prefixes end in id=, so callers append an id; for example, special.html?id=7 under the
     * H5 base.
     */
    public static final String specialUrl = BaseUrls.h5Url + "special.html?id=";
    public static final String detailUrl = BaseUrls.h5Url + "s_detail.html?id=";

    public static String getFetchUrl() {
        return productUrl + "get";
    }

    public static String getInfoUrl() {
        return productUrl + "info";
    }
}
