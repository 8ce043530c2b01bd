/*
 * Image-loader callback for ApplyVStatusActivity that shows a loaded bitmap, cropped round, in the
 * activity's avatar view. Cancel, failure and start events are ignored, so a failed load leaves
 * the view as it was.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.android.toplist.util.ImageUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ApplyVStatusAvatarCopyLoadingListener implements ImageLoadingListener {

	private ApplyVStatusActivity activity;

	ApplyVStatusAvatarCopyLoadingListener(ApplyVStatusActivity aActivity) {
		this.activity = aActivity;
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {

	}

	@Override
	public void onLoadingComplete(String arg0, View arg1,
			Bitmap arg2) {
		// The bitmap goes through ImageUtil.toRoundBitmap before display, and the URL and target
		// view arguments are not used.
		activity.mImageViewAvatarImageView
				.setImageBitmap(ImageUtil.toRoundBitmap(arg2));

	}

	@Override
	public void onLoadingFailed(String arg0, View arg1,
			FailReason arg2) {

	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {

	}

}
