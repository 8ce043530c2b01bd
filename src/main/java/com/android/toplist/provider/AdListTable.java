package com.android.toplist.provider;

import android.net.Uri;

/**
 * contentUri is private here, so other classes can reach this table only through buildPathUri.
 */
public final class AdListTable implements TopListColumns
{
    private static Uri contentUri;
    
    static {
        AdListTable.contentUri = TopListContract.baseUri.buildUpon().appendPath("ad_list").build();
    }
    
    static Uri buildPathUri(final String path) {
        return AdListTable.contentUri.buildUpon().appendPath(path).build();
    }
}
