/*
 * Repeating timer for TravelActivity's avatar animation. Each message with what 1 runs
 * startAvatarAnimation and posts the next one 4000 ms later through the activity's mHandler.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

import com.android.toplist.util.Logger;

final class TravelAvatarHandler extends Handler {
	private TravelActivity activity;

	TravelAvatarHandler(TravelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 1) {
			Logger.e(TravelActivity.TAG, "startAvatarAnimation index="
					+ activity.index);

			activity.startAvatarAnimation();

			activity.mHandler.sendEmptyMessageDelayed(1, 4000);
		}
	}
}
