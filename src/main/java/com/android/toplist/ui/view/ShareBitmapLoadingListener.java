/*
 * Stores each bitmap the image loader finishes into GetBannerGoodsActivity's static
 * mToShareBitMap.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ShareBitmapLoadingListener implements ImageLoadingListener {
	ShareBitmapLoadingListener() {
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// The other callbacks do nothing, so a failed or cancelled load keeps whatever bitmap was
		// stored before. The field is static, so the bitmap outlives any single activity instance.
		GetBannerGoodsActivity.mToShareBitMap = loadedImage;
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}
}
