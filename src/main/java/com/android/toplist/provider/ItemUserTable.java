package com.android.toplist.provider;

import android.net.Uri;

/**
 * Users who favored an item, one row per item_id and user_id pair.
 */
public final class ItemUserTable implements TopListColumns
{
    public static final Uri contentUri;
    
    static {
        contentUri = TopListContract.baseUri.buildUpon().appendPath("item_user").build();
    }
    
    static Uri buildPathUri(final String path) {
        return ItemUserTable.contentUri.buildUpon().appendPath(path).build();
    }
}
