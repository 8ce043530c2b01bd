/*
 * Share handler that snapshots a given view into a bitmap, stores the bitmap on the adapter, and
 * forwards it with the captured values to the listener's share callback.
 */
package com.android.toplist.adapter;

import android.graphics.Bitmap;
import android.view.View;

final class FavorShareClickListener implements View.OnClickListener {
    private FavorListAdapter adapter;
    private int index;
    private boolean isCollected;
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private View view;

    /**
     * The five strings, the int and the flag are stored as given and passed back unchanged, in the
     * same relative order, on click.
     */
    FavorShareClickListener(FavorListAdapter favorlistadapter, View view1, String s, String s1, int i, String s2,
            boolean flag, String s3, String s4) {
        adapter = favorlistadapter;
        view = view1;
        text1 = s;
        text2 = s1;
        index = i;
        text3 = s2;
        isCollected = flag;
        text4 = s3;
        text5 = s4;
    }

    @Override
    public final void onClick(View v) {
        // Rebuild the drawing cache so the shared bitmap reflects the current view
        view.setDrawingCacheEnabled(false);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        // The cached bitmap is copied as an immutable ARGB_8888 bitmap, so a later cache rebuild
        // leaves the shared image untouched. If no cache was built, null is stored and shared.
        adapter.mShareBitmap = cache != null ? cache.copy(Bitmap.Config.ARGB_8888, false) : null;
        adapter.mAdapterListener.onShareClick(adapter.mShareBitmap, text1, text2, index, text3, isCollected, text4,
                text5);
    }

}
