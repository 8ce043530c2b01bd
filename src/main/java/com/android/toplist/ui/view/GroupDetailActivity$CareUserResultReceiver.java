package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

/**
 * Handles the reply to following a user. It only shows a toast; nothing else on screen changes.
 */
class GroupDetailActivity$CareUserResultReceiver extends ResultReceiver {

    private GroupDetailActivity activity;
	
	/**
	 * Create a new ResultReceiver to receive results.
	 * 
	 * @param handler the Handler that will execute the callback
	 */
	public GroupDetailActivity$CareUserResultReceiver(GroupDetailActivity activity, Handler handler) {
		super(handler);
        this.activity = activity;
	}


	/**
	 * Called when a result is sent to this receiver
	 * 
	 * @param resultCode the status code of the result
	 * @param resultData the bundle containing the results
	 */
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.e(GroupDetailActivity.TAG, "--GetFansCareListResultReceiver--" + "resultCode=" +resultCode);

		if (resultCode == 1) {
			// Code 1 without the data key is treated as a failure.
			if (resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA")) {
                resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
				Toast.makeText(activity.getContext(), "操作成功", Toast.LENGTH_SHORT).show();
				
			} else {
				Toast.makeText(activity.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
				Logger.e(GroupDetailActivity.TAG, "--GetFansCareListResultReceiver--" + "is empty");
			}

		} else {
			Toast.makeText(activity.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
		}
	}
}
