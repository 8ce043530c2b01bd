package com.android.toplist.provider;

import android.net.Uri;

/**
 * Location destination when insertLocs receives usedTag 0.
 */
public final class UserLocTable implements TopListColumns
{
    public static final Uri contentUri;
    
    static {
        contentUri = TopListContract.baseUri.buildUpon().appendPath("u_loc").build();
    }
    
    static Uri buildPathUri(final String path) {
        return UserLocTable.contentUri.buildUpon().appendPath(path).build();
    }
}
