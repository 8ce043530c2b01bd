/*
 * Image loader listener that sets the loaded bitmap on the ImageView given at construction; the
 * adapter argument is not kept.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageViewLoadingListener implements ImageLoadingListener {

    private ImageView imageView;

    ImageViewLoadingListener(GroupDetailActivity$ImageAdapter adapter, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    /**
     * Failure and cancellation leave the ImageView's current image as it is.
     */
    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // The bitmap goes to the stored imageView, not to the view argument the loader passes in.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
