package com.android.toplist.provider;

import android.net.Uri;

/**
 * Brand destination when insertBrands receives any usedTag other than 0.
 */
public final class SearchBrandTable implements TopListColumns
{
    public static final Uri contentUri;
    
    static {
        contentUri = TopListContract.baseUri.buildUpon().appendPath("s_brand").build();
    }
    
    static Uri buildPathUri(final String path) {
        return SearchBrandTable.contentUri.buildUpon().appendPath(path).build();
    }
}
