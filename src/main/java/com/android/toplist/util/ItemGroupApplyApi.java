/*
 * Gives the item-group apply URL: the API base plus apply_item_group?method=apply.
 */
package com.android.toplist.util;

public final class ItemGroupApplyApi {
    private static final String applyUrl = BaseUrls.apiUrl + "apply_item_group?method=";

    public static final String getApplyUrl() {
        return applyUrl + "apply";
    }
}
