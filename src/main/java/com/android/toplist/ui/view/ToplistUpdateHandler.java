/*
 * Main-thread handler that shows an update dialog for every message, whatever its what value. The
 * message's data bundle must hold a ClientUpdateInfo, which is wrapped in an UpdateFragment and
 * shown through ToplistMainActivity's fragment manager.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.toplist.bean.ClientUpdateInfo;
import com.android.toplist.update.UpdateFragment;

final class ToplistUpdateHandler extends Handler {

	private ToplistMainActivity activity;
	
	private ToplistUpdateHandler(ToplistMainActivity aActivity){
		this.activity = aActivity;
	}

	/**
	 * Only this package-visible constructor can be reached, and its byte argument is ignored.
	 */
	ToplistUpdateHandler(ToplistMainActivity aActivity, byte dummy) {
		this(aActivity);
	}
			
	public void handleMessage(Message msg) {

		Bundle tBundle = msg.getData();
		ClientUpdateInfo aClientUpdateInfo = tBundle
				.getParcelable("com.android.toplist.EXTRA_RESULT_CLIENT_INFO");

		UpdateFragment dialog = UpdateFragment.newInstance(aClientUpdateInfo);
		dialog.show(activity.getSupportFragmentManager(),
				ToplistMainActivity.TAG);

		super.handleMessage(msg);
	}
}
