/*
 * Holds the pics table URI, built once at class load from the shared base URI.
 */
package com.android.toplist.provider;

import android.net.Uri;

public final class PicsTable implements TopListColumns
{
    public static final Uri contentUri;
    
    static {
        contentUri = TopListContract.baseUri.buildUpon().appendPath("pics").build();
    }
}
