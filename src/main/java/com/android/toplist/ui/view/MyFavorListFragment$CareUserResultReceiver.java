/*
 * Turns the outcome of a care request, started by careItemUser in MyFavorListFragment, into a
 * toast, delivered on the Handler passed to the constructor.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class MyFavorListFragment$CareUserResultReceiver extends ResultReceiver {
    
	public MyFavorListFragment$CareUserResultReceiver(MyFavorListFragment fragment, Handler handler) {
		super(handler);
		this.fragment =fragment;
	}


	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(MyFavorListFragment.TAG, "--GetFansCareListResultReceiver--resultCode=" + resultCode);

		// Success needs both result code 1 and the cares key in the bundle. Code 1 without the
		// key, or any other code, shows the failure toast, and only the missing-key case is
		// logged.
		if (resultCode == 1) {
			if (resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA")) {
				resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
				Toast.makeText(fragment.getContext(), "操作成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(fragment.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
				Logger.e(MyFavorListFragment.TAG, "--GetFansCareListResultReceiver--is empty");
			}

		} else {
			Toast.makeText(fragment.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
		}
	}
	private MyFavorListFragment fragment;


}
