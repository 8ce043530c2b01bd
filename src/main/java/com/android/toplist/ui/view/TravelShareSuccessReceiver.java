/*
 * Re-enables TravelActivity's finish button, making it both clickable and enabled, when an
 * i_want_share_success_action broadcast arrives; other actions are ignored.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.toplist.util.Logger;

final class TravelShareSuccessReceiver extends BroadcastReceiver {

	private TravelActivity activity;
	TravelShareSuccessReceiver(TravelActivity aActivity){
		this.activity = aActivity;
	}
	@Override
	public void onReceive(Context arg0, Intent arg1) {
		String strAction = arg1.getAction();
		// The constant string is on the left of equals, so a null action just fails the test.
		if ("i_want_share_success_action".equals(strAction)) {

			Logger.e(TravelActivity.TAG, "-------I_WANT_SHARE_SUCCESS_ACTION----");
			activity.mBtnFinish.setClickable(true);

			activity.mBtnFinish.setEnabled(true);
		}

	}
}
