/*
 * Builds order-address URLs by appending add, get, delete, item or edit to the order_addr prefix;
 * getQueryUrl is the one whose method name, get, differs from its own name.
 */
package com.android.toplist.util;

public final class OrderAddressApi {
    private static final String addressUrl = BaseUrls.apiUrl + "order_addr?method=";

    public static String getAddUrl() {
        return addressUrl + "add";
    }

    public static String getQueryUrl() {
        return addressUrl + "get";
    }

    public static String getDeleteUrl() {
        return addressUrl + "delete";
    }

    public static String getItemUrl() {
        return addressUrl + "item";
    }

    public static String getEditUrl() {
        return addressUrl + "edit";
    }
}
