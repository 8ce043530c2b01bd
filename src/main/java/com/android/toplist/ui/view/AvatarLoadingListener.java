/*
 * Image-loader callback for the avatar on CompletePersonalInfoActivity. When a load completes, it
 * turns the bitmap into a round one and shows it in the activity's avatar view.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.android.toplist.util.ImageUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class AvatarLoadingListener implements ImageLoadingListener {

	private CompletePersonalInfoActivity activity;

	AvatarLoadingListener(CompletePersonalInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * The start, cancel and failure callbacks do nothing, so a cancelled or failed load leaves the
	 * avatar view showing whatever it had before.
	 */
	@Override
	public final void onLoadingCancelled(String arg0, View arg1) {
	}

	@Override
	public final void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		activity.mAvatarView.setImageBitmap(ImageUtil.toRoundBitmap(arg2));
	}

	@Override
	public final void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
	}

	@Override
	public final void onLoadingStarted(String arg0, View arg1) {
	}

}
