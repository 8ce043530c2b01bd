/*
 * When an image has finished loading, this callback puts it into ApplyVStatusActivity's avatar
 * view with a round crop. Its other three callbacks are empty, so neither a failed nor a cancelled
 * load changes the view.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.android.toplist.util.ImageUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ApplyVStatusAvatarLoadingListener implements ImageLoadingListener {

	private ApplyVStatusActivity activity;
	ApplyVStatusAvatarLoadingListener(ApplyVStatusActivity aActivity){
		this.activity = aActivity;
	}
	
	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
		
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1,
			Bitmap arg2) {
		// Only the loaded bitmap is used, passed through ImageUtil.toRoundBitmap; the view the
		// loader targeted is ignored.
		activity.mImageViewAvatarImageView.setImageBitmap(ImageUtil.toRoundBitmap(arg2));
		
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1,
			FailReason arg2) {
		
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {
		
	}

}
