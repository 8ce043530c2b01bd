/*
 * Image-loading callback that puts each completed bitmap into the ImageView supplied at
 * construction. Cancelled, failed and started events do nothing.
 */
package com.android.toplist.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class FocusListImageListener implements ImageLoadingListener {
    private ImageView imageView;

    /**
     * The adapter parameter is accepted but not stored.
     */
    FocusListImageListener(FocusListAdapter focuslistadapter, ImageView imageview) {
        imageView = imageview;
    }

    @Override
    public final void onLoadingCancelled(String arg0, View arg1) {
    }

    @Override
    public final void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
        // The bitmap goes to the stored view, not to the view argument the loader passes in.
        imageView.setImageBitmap(arg2);
    }

    @Override
    public final void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
    }

    @Override
    public final void onLoadingStarted(String arg0, View arg1) {
    }

}
