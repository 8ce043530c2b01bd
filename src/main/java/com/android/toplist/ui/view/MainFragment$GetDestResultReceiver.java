/*
 * On result code 1, writes the destination list from EXTRA_GETDEST_DATA into the provider through
 * TopListProviderHelper.insertDests, using the fragment only for its context. Other codes are
 * logged and dropped, and nothing on screen is changed directly here.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.bean.DestDataBean;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

class MainFragment$GetDestResultReceiver extends ResultReceiver {

	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(MainFragment.TAG, "--GetDestResultReceiver--");
		if (resultCode == 1) {
			ArrayList<DestDataBean> destList = resultData
					.getParcelableArrayList("com.android.toplist.EXTRA_GETDEST_DATA");
			new TopListProviderHelper().insertDests(fragment.getContext(), destList,
							false);
		}
	}

	private MainFragment fragment;

	public MainFragment$GetDestResultReceiver(MainFragment fragment, Handler handler) {
		super(handler);
		this.fragment = fragment;
	}
}
