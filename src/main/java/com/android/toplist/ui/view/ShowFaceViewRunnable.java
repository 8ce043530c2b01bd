/*
 * Makes the activity's face view visible when run, the same effect FaceHandler has for any
 * message.
 */
package com.android.toplist.ui.view;

import android.view.View;

final class ShowFaceViewRunnable implements Runnable {
	private ItemDetailActivity activity;
	ShowFaceViewRunnable(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void run() {
		activity.mFaceview.setVisibility(View.VISIBLE);
	}
}
