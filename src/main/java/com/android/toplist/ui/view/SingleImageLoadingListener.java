/*
 * Image-loading callback for MainFragment that shows a finished bitmap in one image view fixed at
 * construction; the fragment argument is not kept.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class SingleImageLoadingListener implements ImageLoadingListener {
    private ImageView imageView;

    SingleImageLoadingListener(MainFragment fragment, ImageView image) {
        super();
        this.imageView = image;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Only completion has an effect; on cancel or failure the view keeps its current drawable,
        // and the loader's own view argument is ignored.
        this.imageView.setImageBitmap(loadedImage);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {

    }
}
