package com.android.toplist.provider;

import android.net.Uri;

import com.android.toplist.TopListApplication;

public final class TopListContract {
    public static final String authority;
    static final Uri baseUri;
    
    static {
        // This is read once when the class initializes, so TopListApplication.packageName must
        // already be set before this class or any table class is first used.
        authority = TopListApplication.packageName;
        baseUri = Uri.parse("content://" + TopListContract.authority);
    }
}
