/*
 * Builds the cursor loader for the focus notification list: onCreateLoader reads the content Uri
 * from args, logs it, and for the fragment's mLoadID queries only rows with is_show equal to "1",
 * newest ctime first, with reloads spaced at least 500 ms apart; the finish and reset callbacks do
 * nothing with the cursor.
 */
package com.android.toplist.ui.view;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.android.toplist.util.Logger;

final class NotificationFocusLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    private NotificationFocusListFragment fragment;

    NotificationFocusLoaderCallbacks(NotificationFocusListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader = null;
        // args must be non-null and carry the Uri under this key, since it is read without a
        // check.
        Uri baseUri = (Uri) args.getParcelable("com.android.toplist.EXTRA_DEST_URI");
        Logger.log(NotificationFocusListFragment.TAG, "uri=" + baseUri);
        if (id == fragment.mLoadID) {
            // Only visible rows, newest first
            String selection = "is_show=?";
            String[] selectionArgs = new String[] { "1" };
            String sortOrder = "ctime desc ";
            loader = new CursorLoader(fragment.getActivity(), baseUri, null, selection, selectionArgs, sortOrder);
        }
        loader.setUpdateThrottle(500);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {

    }

    @Override
    public void onLoaderReset(Loader loader) {
        loader.getId();
    }
}
