package com.android.toplist.provider;

import android.net.Uri;

/**
 * Item rows, keyed by item_id and written by insertItems and updateItemFavor.
 */
public final class ItemsTable implements TopListColumns
{
    public static final Uri contentUri;
    
    static {
        contentUri = TopListContract.baseUri.buildUpon().appendPath("items").build();
    }
    
    static Uri buildPathUri(final String path) {
        return ItemsTable.contentUri.buildUpon().appendPath(path).build();
    }
}
