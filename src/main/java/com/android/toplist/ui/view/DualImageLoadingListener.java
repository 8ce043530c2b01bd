/*
 * Image-loading callback for MainFragment. Once a bitmap finishes loading, it puts the same bitmap
 * into two image views. Cancel, failure and start events are ignored, so both views keep whatever
 * they showed before.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class DualImageLoadingListener implements ImageLoadingListener {
    private ImageView firstImage, secondImage;

    DualImageLoadingListener(MainFragment fragment, ImageView firstImage2, ImageView secondImage2) {
        super();
        this.firstImage = firstImage2;
        this.secondImage = secondImage2;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The view passed in by the loader is not used; the two views fixed at construction
        // receive the bitmap.
        this.firstImage.setImageBitmap(loadedImage);
        this.secondImage.setImageBitmap(loadedImage);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {

    }
}
