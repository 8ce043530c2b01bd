/*
 * Receives the destination list that WelcomeActivity fetches at start-up and stores it through
 * TopListProviderHelper.insertDests.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

class WelcomeActivity$GetDestResultReceiver extends ResultReceiver {

	private WelcomeActivity activity;

	public WelcomeActivity$GetDestResultReceiver(WelcomeActivity activity, Handler handler) {
		// With a null handler, ResultReceiver calls onReceiveResult directly on whichever thread
		// delivers the result instead of posting it to a looper.
		super(null);
		this.activity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(WelcomeActivity.TAG, "--GetDestResultReceiver--");
		if (resultCode == 1) {

			// Only result code 1 is read; the list comes from the EXTRA_GETDEST_DATA key and is
			// inserted with false as the last flag.
			ArrayList tListData = resultData.getParcelableArrayList("com.android.toplist.EXTRA_GETDEST_DATA");

			new TopListProviderHelper().insertDests(activity.mContext, tListData, false);
		}
	}
}
