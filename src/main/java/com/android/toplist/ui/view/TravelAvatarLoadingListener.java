/*
 * Image-loader callback that, on success, puts the loaded bitmap into TravelActivity's user avatar
 * view and sets the user name text. The other callbacks do nothing.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.android.toplist.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class TravelAvatarLoadingListener implements ImageLoadingListener {

	private TravelActivity activity;
	TravelAvatarLoadingListener(TravelActivity aActivity){
		this.activity = aActivity;
	}
	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
		
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1,
			Bitmap loadedImage) {
		activity.mUserAvatar.setImageBitmap(loadedImage);
        // The name comes from the tag stored on the avatar view under the key R.id.iv_user_avatar;
        // String.valueOf turns a missing tag into "null".
        activity.mUserName.setText(String.valueOf(activity.mUserAvatar.getTag(R.id.iv_user_avatar)));	
		
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1,
			FailReason arg2) {
		
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {
		
	}

}
