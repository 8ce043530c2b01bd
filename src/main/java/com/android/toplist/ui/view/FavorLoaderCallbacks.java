/*
 * Builds and consumes two cursor loaders for MainFragment, told apart by id. Loader 17 reads the
 * destination grid from a URI given in the loader arguments. Loader 18 reads the favorite list,
 * filtered to shown rows and sorted newest first. Finished destination cursors go straight to the
 * fragment, while favorite rows are turned into ItemDataBean objects and pushed into the favorites
 * adapter. The callback keeps the last wrapping BeanCursor and closes it before wrapping a new
 * one.
 */
package com.android.toplist.ui.view;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.provider.BeanCursor;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

final class FavorLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    private BeanCursor<ItemDataBean> favorCursor;
    private MainFragment fragment;

    FavorLoaderCallbacks(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * The extra byte parameter is unused; this constructor only forwards to the single-argument
     * one.
     */
    FavorLoaderCallbacks(MainFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        CursorLoader _loader = null;
        // Callers must put the content URI under this key in args; both loaders query it.
        Uri _uri = args.getParcelable("com.android.toplist.EXTRA_DEST_URI");
        Logger.log(this.fragment.TAG, "uri=" + _uri);
        if(id == 18) {
            Logger.e(this.fragment.TAG, "----FAVOR_LIST_LOADER_ID------" + _uri);
            _loader = new CursorLoader(this.fragment.getActivity(), _uri, null, "is_show=?", new String[] { "1" },
                    "ctime desc ");

        }else if(id == 17) {
            _loader = new CursorLoader(this.fragment.getActivity(), _uri, null, null, null, null);
        }

        // A 500 ms update throttle limits how often content changes can trigger a reload.
        _loader.setUpdateThrottle(500);
        return _loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor _cursor = (Cursor) data;
        int _id = loader.getId();
        if(17 == _id) {
            this.fragment.updateDestGridByCursor(_cursor);
            Logger.e(this.fragment.TAG, "------cursor=" + (_cursor == null ? 0 : _cursor.getCount()));
        }else if(18 == _id) {
            Logger.e(this.fragment.TAG, "---onLoadFinished---cursor.getCount()=" + (_cursor == null ? 0 : _cursor.getCount()));
            ArrayList<ItemDataBean> _holdArray = new ArrayList<ItemDataBean>();
            // A null or empty cursor leaves _holdArray empty, so the adapter is updated with an
            // empty list.
            if((_cursor != null) && (_cursor.getCount() != 0)) {
                if(this.favorCursor != null && !this.favorCursor.isClosed()) {
                    this.favorCursor.close();
                }
                int _count = _cursor.getCount();
                this.favorCursor = new BeanCursor(_cursor, ItemDataBean.EMPTY);
                _holdArray = new ArrayList<ItemDataBean>(_count);
                if(this.favorCursor.moveToFirst()) {
                    do {
                        ItemDataBean _bean = this.favorCursor.getBean();
                        _holdArray.add(_bean);
                    }while(this.favorCursor.moveToNext());
                }
            }
            this.fragment.mFavorAdapter.update(_holdArray);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        Logger.e(this.fragment.TAG, "----onLoaderReset---");
        loader.getId();
    }
}
