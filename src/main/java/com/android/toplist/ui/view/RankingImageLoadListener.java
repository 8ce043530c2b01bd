package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image-loader callback for ranking rows. Only a completed load changes anything; the start, fail
 * and cancel callbacks do nothing.
 */
final class RankingImageLoadListener implements ImageLoadingListener {
    private RankingListFragment.ImageAdapter adapter;

    RankingImageLoadListener(RankingListFragment.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onLoadingCancelled(String imageUri, View view) {
    }

    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // FIT_XY is set only after a successful load, so failed or cancelled loads keep whatever
        // scale type the loaded view already had.
        if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    public final void onLoadingStarted(String imageUri, View view) {
    }
}
