package com.android.toplist.provider;

import android.net.Uri;

/**
 * Location destination when insertLocs receives any usedTag other than 0.
 */
public final class SearchLocTable implements TopListColumns
{
    public static final Uri contentUri;
    
    static {
        contentUri = TopListContract.baseUri.buildUpon().appendPath("s_loc").build();
    }
    
    static Uri buildPathUri(final String path) {
        return SearchLocTable.contentUri.buildUpon().appendPath(path).build();
    }
}
