/*
 * Logs the outcome of a server sign-out: code 1 as success and code 2 as failure. Any other code
 * shows up only in the first log line. A null handler goes to ResultReceiver, so the callback is
 * not posted to a Handler and runs on whichever thread delivers the result.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.util.Logger;

class MoreActivity$SignOutResultReceiver extends ResultReceiver {

	public MoreActivity$SignOutResultReceiver(MoreActivity activity, Handler handler) {
		super(null);
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(MoreActivity.TAG,
				"pw----SignOutResultReceiver resultCode = " + resultCode);
		if (resultCode == 1) {
			Logger.e(MoreActivity.TAG, "pw----SignOutResultReceiver---success--");

		} else if (resultCode == 2) {
			Logger.e(MoreActivity.TAG, "-SignOutResultReceiver---fail--");
		}
	}
}
