/*
 * Makes the activity's face view visible for every message it handles, whatever the message holds,
 * and then calls Handler's own handling.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class FaceHandler extends Handler {
	private ItemDetailActivity activity;
	FaceHandler(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void handleMessage(Message msg) {
		activity.mFaceview.setVisibility(View.VISIBLE);
		super.handleMessage(msg);
	}
}
