package com.android.toplist.provider;

import android.net.Uri;

/**
 * User rows written by insertUser. buildPathUri appends one segment to this URI.
 */
public final class AllTopUserTable implements TopListColumns
{
    public static final Uri contentUri;
    
    static {
        contentUri = TopListContract.baseUri.buildUpon().appendPath("all_top_user").build();
    }
    
    static Uri buildPathUri(final String path) {
        return AllTopUserTable.contentUri.buildUpon().appendPath(path).build();
    }
}
