/*
 * Builds item-group care URLs by appending care or uncare to the item_group_care query prefix.
 */
package com.android.toplist.util;

public final class ItemGroupCareApi {
    private static final String careUrl = BaseUrls.apiUrl + "item_group_care?method=";

    public static String getCareUrl() {
        return careUrl + "care";
    }

    public static String getUncareUrl() {
        return careUrl + "uncare";
    }
}
