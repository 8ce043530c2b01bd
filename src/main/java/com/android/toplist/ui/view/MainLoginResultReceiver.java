/*
 * On a login broadcast, acts only when extra_login_from equals the hash of MainActivity's simple
 * name, the tag MainLoginMenuListener gives its WeChat request; it then checks the radio button
 * whose id is stored in mToTransferRadioButtonID.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.toplist.util.Logger;

final class MainLoginResultReceiver extends BroadcastReceiver {
	private MainActivity activity;

	MainLoginResultReceiver(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without this extra reads as 0 and matches only if the hash is also 0.
		int loginFrom = intent.getIntExtra(
				"extra_login_from", 0);
		if (MainActivity.class.getSimpleName().hashCode() == loginFrom) {
			Logger.e(MainActivity.TAG, "-----loginFrom---" + loginFrom);
            activity.mRadioGroup.check(activity.mToTransferRadioButtonID);
		}
	}
}
