/*
 * Builds item-group URLs by appending grouplist, info or get to the item_group query prefix on the
 * API base.
 */
package com.android.toplist.util;

public final class ItemGroupApi {
    private static final String itemGroupUrl = BaseUrls.apiUrl + "item_group?method=";

    public static final String getGroupListUrl() {
        return itemGroupUrl + "grouplist";
    }

    public static final String getInfoUrl() {
        return itemGroupUrl + "info";
    }

    public static final String getFetchUrl() {
        return itemGroupUrl + "get";
    }
}
