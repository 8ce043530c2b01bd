/*
 * Takes the result of an image loader request for the avatar and shows the loaded bitmap, made
 * round by ImageUtil.toRoundBitmap, in the activity's avatar view.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.android.toplist.util.ImageUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class AvatarImageLoadListener implements ImageLoadingListener {
    private ToplistActivity activity;

    AvatarImageLoadListener(ToplistActivity activity) {
        this.activity = activity;
    }

    public final void onLoadingCancelled(String imageUri, View view) {
    }

    public final void onLoadingComplete(String imageUri, View view, Bitmap b) {
        // The bitmap argument is used, not the view argument. The failed, cancelled and started
        // callbacks are empty, so a failed load leaves the avatar with whatever image it already
        // had.
        this.activity.mAvatar.setImageBitmap(ImageUtil.toRoundBitmap(b));
    }

    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    public final void onLoadingStarted(String imageUri, View view) {
    }
}
