/*
 * Handles a completed load of a category image. It frees the activity's previous processed bitmap,
 * shows the raw image as the background, and shows a compressed copy in the foreground view. It
 * then starts the activity's entry animation for the category. The activity's bmp field is shared
 * state that each completed load recycles before replacing.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.android.toplist.bean.CategoryBean;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class CategoryImageLoadListener implements ImageLoadingListener {
    private ToplistActivity activity;
    private CategoryBean category;

    CategoryImageLoadListener(ToplistActivity activity, CategoryBean category) {
        this.activity = activity;
        this.category = category;
    }

    public final void onLoadingCancelled(String imageUri, View view) {
    }

    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Recycling before replacing keeps at most one processed bitmap alive here. The field is
        // nulled so that an out-of-memory failure below leaves null rather than a recycled bitmap.
        if (this.activity.bmp != null) {
            this.activity.bmp.recycle();
            this.activity.bmp = null;
        }
        ByteArrayOutputStream byteOs = null;
        try {
            byteOs = new ByteArrayOutputStream();
            loadedImage.compress(Bitmap.CompressFormat.JPEG, 30, byteOs);
        } finally {
            if (byteOs != null)
                try {
                    byteOs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

        }

        activity.mItemSrcBg.setImageBitmap(loadedImage);
        // An OutOfMemoryError from compressToJpeg is caught and logged. The foreground then keeps
        // its old content, but insideAnimation still runs.
        try {
            this.activity.bmp = AppUtil.compressToJpeg(loadedImage, 100, false);
            activity.mItemSrc.setImageBitmap(this.activity.bmp);
        } catch (OutOfMemoryError e) {
            System.gc();
            Logger.error(ToplistActivity.TAG, "oom");
        }
        activity.insideAnimation(this.category);
    }

    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    public final void onLoadingStarted(String imageUri, View view) {
    }
}
