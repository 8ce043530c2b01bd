package com.android.toplist.provider;

import android.net.Uri;

/**
 * Brand destination when insertBrands receives usedTag 0.
 */
public final class UserBrandTable implements TopListColumns
{
    public static final Uri contentUri;
    
    static {
        contentUri = TopListContract.baseUri.buildUpon().appendPath("u_brand").build();
    }
    
    static Uri buildPathUri(final String path) {
        return UserBrandTable.contentUri.buildUpon().appendPath(path).build();
    }
}
