/*
 * Puts a finished load into the ImageView given to the constructor, not into the view passed in by
 * the loader. Cancel, failure and start do nothing, so a failed load leaves the view's earlier
 * image in place.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageLoadListener implements ImageLoadingListener {
	private ImageView imageView;
	ImageLoadListener(ItemDetailActivity$ImageAdapter adapter, ImageView v) {
		this.imageView = v;
	}
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		imageView.setImageBitmap(loadedImage);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
}
