/*
 * Receives the home favorites list that WelcomeActivity requests and writes the items to the
 * provider with insertItems, passing mDelete as the last flag.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

class WelcomeActivity$GetFavorListResultReceiver extends ResultReceiver {

	private WelcomeActivity activity;

	/**
	 * Starts as true and is never reassigned in the shown code, so insertItems always gets true.
	 */
	private boolean mDelete = true;

	public WelcomeActivity$GetFavorListResultReceiver(WelcomeActivity activity,
			boolean toDelete) {
		super(null);
		this.activity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		// The log joins mDelete and resultCode with no separator, so true and 1 print as true1.
		Logger.e(WelcomeActivity.TAG, "--GetFavorListResultReceiver--resultCode=mDelete=" + mDelete + resultCode);
		if (resultCode == 1) {
			// The insert is skipped when the code is not 1 or the bundle is null.
			if (resultData != null) {
				ArrayList tListData = resultData.getParcelableArrayList("com.android.toplist.EXTRA_ITEM_LIST_DATA");

				new TopListProviderHelper().insertItems(activity.mContext, tListData, mDelete);
			}
		}
	}
}
