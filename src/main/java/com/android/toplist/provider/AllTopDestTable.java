package com.android.toplist.provider;

import android.net.Uri;

/**
 * Destination rows. insertDests writes every destination here, whatever forceUpdate is.
 */
public final class AllTopDestTable implements TopListColumns
{
    public static final Uri contentUri;
    
    static {
        contentUri = TopListContract.baseUri.buildUpon().appendPath("all_top_dest").build();
    }
    
    static Uri buildPathUri(final String path) {
        return AllTopDestTable.contentUri.buildUpon().appendPath(path).build();
    }
}
