/*
 * Turns a loaded avatar image into a round bitmap and puts it into the personal info screen's
 * avatar view.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.android.toplist.util.ImageUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class AvatarLoadingListener2 implements ImageLoadingListener {
    private PersonalInfoActivity personalInfoActivity;

    AvatarLoadingListener2(PersonalInfoActivity personalInfoActivity) {
        this.personalInfoActivity = personalInfoActivity;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Only a completed load changes the screen; the view argument is ignored and the result
        // always goes to mAvatarImageView, so a cancelled or failed load keeps whatever image was
        // shown before.
        Bitmap bitmap = ImageUtil.toRoundBitmap(loadedImage);
        personalInfoActivity.mAvatarImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }
}
