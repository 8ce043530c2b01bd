package com.android.toplist.provider;

import android.net.Uri;

public final class TagTable implements TopListColumns
{
    public static final Uri contentUri;
    
    static {
        contentUri = TopListContract.baseUri.buildUpon().appendPath("tag").build();
    }
    
    static Uri buildPathUri(final String path) {
        return TagTable.contentUri.buildUpon().appendPath(path).build();
    }
}
