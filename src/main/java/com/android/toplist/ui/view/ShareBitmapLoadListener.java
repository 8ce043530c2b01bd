/*
 * Stores each successfully loaded bitmap in the static SearchFriendsActivity.mToShareBitMap. The
 * constructor's activity is not kept, and failed or cancelled loads leave the earlier bitmap in
 * place.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ShareBitmapLoadListener implements ImageLoadingListener {
    ShareBitmapLoadListener(SearchFriendsActivity activity) {
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The field is static, so all instances share it and the last completed load wins.
        SearchFriendsActivity.mToShareBitMap = loadedImage;
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }
}
