/*
 * Creates and consumes the search screen's cursor loaders. Loader 17 filters rows at the bundle's
 * destination URI by the typed text: brand titles in input type 1, location name or address in
 * input type 3. Loader 18 loads every row. Both feed mSearchlistAdapter. For loader 17, the first
 * row decides whether the add-tag row appears with the typed text.
 */
package com.android.toplist.ui.view;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;

import com.android.toplist.util.Logger;

@SuppressWarnings("rawtypes")
final class SearchLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    private SearchAdviseActivity activity;

    private SearchLoaderCallbacks(SearchAdviseActivity activity) {
        this.activity = activity;
    }

    SearchLoaderCallbacks(SearchAdviseActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Both loaders query the URI stored in the bundle, so each bundle that SearchInputWatcher
        // passes has to carry it.
        Uri uri = (Uri) args.getParcelable("com.android.toplist.EXTRA_DEST_URI");
        Logger.debug(SearchAdviseActivity.TAG, "uri=" + uri);
        CursorLoader loader = null;
        // Example: typing ab in input type 1 gives the selection arguments %ab% twice, matching
        // rows whose Chinese or English brand title contains ab.
        if (id == 17) {
            String filterText = args.getString("com.android.toplist.FILTER_TEXT");
            if (this.activity.mCurrentInputType == 1) {
                loader = new CursorLoader(this.activity, uri, null, "brand_title_ch LIKE ? OR " +
                        "brand_title_en LIKE ? ", new String[]{"%" + filterText + "%", "%" + filterText + "%"}, null);
            } else if (this.activity.mCurrentInputType == 3) {
                loader = new CursorLoader(this.activity, uri, null, "loc_name LIKE ? OR " +
                        "loc_address LIKE ? ", new String[]{"%" + filterText + "%", "%" + filterText + "%"}, null);
            }
        } else if (id == 18) {
            loader = new CursorLoader(this.activity, uri, null, null, null, null);
        }
        // The 500 ms throttle limits how often content changes make the loader reload its cursor.
        loader.setUpdateThrottle(500L);
        return loader;
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        int id = loader.getId();
        boolean matched = true;
        if (17 == id) {
            this.activity.mSearchlistAdapter.swapCursor(cursor);
            // Only the first row is compared, and only for case-insensitive equality. With input
            // Nike and a first row titled nike, the add-tag row is hidden; with input Nik it shows
            // Nik.
            if ((cursor.getCount() != 0) && (cursor.moveToFirst())) {
                if (this.activity.mCurrentInputType == 1) {
                    String titleEn = cursor.getString(cursor.getColumnIndex("brand_title_en"));
                    String titleCh = cursor.getString(cursor.getColumnIndex("brand_title_ch"));
                    if (!TextUtils.isEmpty(this.activity.mInputText))
                        matched = this.activity.mInputText.equalsIgnoreCase(titleEn) || this.activity.mInputText
                                .equalsIgnoreCase(titleCh);
                    else {
                        matched = false;
                    }
                } else if (this.activity.mCurrentInputType == 3) {
                    String locName = cursor.getString(cursor.getColumnIndex("loc_name"));
                    if (!TextUtils.isEmpty(this.activity.mInputText))
                        matched = this.activity.mInputText.equalsIgnoreCase(locName);
                    else {
                        matched = false;
                    }
                } else {
                    // Input types other than 1 and 3 never count as matched, so after a loader 17
                    // result the add-tag row is shown.
                    matched = false;
                }
            } else {
                matched = false;
            }
            if (matched) {
                this.activity.mAddTagLayout.setVisibility(View.GONE);
                this.activity.mToAddTextView.setText("");
                return;
            }
            // Without an exact match, the add-tag row is shown and its text view gets the typed
            // text.
            this.activity.mAddTagLayout.setVisibility(View.VISIBLE);
            this.activity.mToAddTextView.setText(this.activity.mInputText);
            return;
        }
        if (18 == id) {
            // A loader 18 result only swaps the adapter's cursor and leaves the add-tag row as
            // SearchInputWatcher set it.
            this.activity.mSearchlistAdapter.swapCursor(cursor);
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        int id = loader.getId();
        if (17 == id) {
            // Swapping in null on reset keeps the adapter from holding a cursor that the loader is
            // about to close.
            this.activity.mSearchlistAdapter.swapCursor(null);
            return;
        }
        if (18 == id) {
            this.activity.mSearchlistAdapter.swapCursor(null);
        }
    }
}
