/*
 * Image-loader callback that stores a loaded bitmap in mToShareBitMap of the activity reached
 * through the given GetShareResResultReceiver. On failure or cancel, the field keeps its previous
 * value.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class TravelShareBitmapLoadingListener implements ImageLoadingListener {
	
	private TravelActivity.GetShareResResultReceiver receiver;
	TravelShareBitmapLoadingListener(TravelActivity.GetShareResResultReceiver aReceiver){
		this.receiver = aReceiver;
	}
	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
		
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1,
			Bitmap arg2) {
		// The bitmap is stored unchanged, without the round crop the avatar listeners apply.
		receiver.activity.mToShareBitMap = arg2;
		
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1,
			FailReason arg2) {
		
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {
		
	}

}
