/*
 * Image loading listener whose one active callback starts a ShareImageTask with the loaded bitmap,
 * passing itself so the task holds this listener and its imageUrl.
 */
package com.android.toplist.sdk.sina;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class ShareImageLoadingListener implements ImageLoadingListener{

	final String imageUrl;
	
	public ShareImageLoadingListener(WeiboApiUtils apiUtils, String imageUrl) {
		super();
		this.imageUrl = imageUrl;
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
		
	}

	@Override
    public final void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
			// Started, failed and cancelled loads do nothing, so a task runs only after a
			// successful load.
			new ShareImageTask(this).execute(loadedImage, null, null);
	}

	@Override
	public final void onLoadingFailed(String imageUrl, View view, FailReason failReason) {
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		
	}

}
