/*
 * Image-loader callback for the share-goods screen; only a finished load acts, and it writes the
 * bitmap into the activity's field. Cancel, failure and start do nothing, so a failed load leaves
 * any earlier bitmap in place.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Stores the loaded share picture on the share-goods screen.
 */
final class ShareGoodsBitmapLoadingListener implements ImageLoadingListener {

	private ShareGoodsActivity activity;

	ShareGoodsBitmapLoadingListener(ShareGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		// The view argument is ignored; the bitmap goes only to the field.
		activity.mToShareBitMap = arg2;
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {
	}
}
