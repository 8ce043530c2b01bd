/*
 * Reacts to the outcome of a care request started by DestDetailActivity.careItemUser by showing a
 * toast on the activity's context. The Handler given to the constructor sets the thread that runs
 * onReceiveResult, so a main-thread Handler keeps the Toast calls on the UI thread.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

/**
 * 订阅顶妞结果
 */
class CareUserResultReceiver extends ResultReceiver {
	private DestDetailActivity activity;

	public CareUserResultReceiver(DestDetailActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(DestDetailActivity.TAG, "--GetFansCareListResultReceiver--resultCode="+resultCode);
		
		// The first toast text appears only when resultCode is 1 and the care/uncare extra is
		// present. A missing extra or any other code shows the second text.
		if (resultCode == 1) {//success
			if (resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA")) {
				resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
				
				Toast.makeText(activity.getContext(), 
						"\u64cd\u4f5c\u6210\u529f", 
						Toast.LENGTH_SHORT).show();

			} else {

				Toast.makeText(activity.getContext(), 
						"\u64cd\u4f5c\u5931\u8d25", 
						Toast.LENGTH_SHORT).show();
				Logger.e(DestDetailActivity.TAG, "--GetFansCareListResultReceiver--is empty");
			}
		} else {

			Toast.makeText(activity.getContext(), 
					"\u64cd\u4f5c\u5931\u8d25", 
					Toast.LENGTH_SHORT).show();
		}
	}
}
