/*
 * Relays main-thread messages to the owning AllFavorUsersActivity. A message whose what is 1
 * triggers onLoadFinish, and any other code only reaches the base Handler.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

final class AllFavorUsersHandler extends Handler {

	private AllFavorUsersActivity activity;

	AllFavorUsersHandler(AllFavorUsersActivity aActivity) {
		this.activity = aActivity;
	}

	AllFavorUsersHandler(AllFavorUsersActivity aActivity, byte dummy) {
		this(aActivity);
	}
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			activity.onLoadFinish();
			break;
		}

		super.handleMessage(msg);
	}

}
