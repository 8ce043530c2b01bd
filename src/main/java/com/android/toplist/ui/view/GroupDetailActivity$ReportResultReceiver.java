package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

/**
 * Shows the outcome of a report as a toast: code 1 is success and any other code is failure.
 * Nothing else changes.
 */
class GroupDetailActivity$ReportResultReceiver extends ResultReceiver {

    private GroupDetailActivity activity;
	
	/**
	 * Create a new ResultReceiver to receive results.
	 * 
	 * @param handler the Handler that will execute the callback
	 */
	public GroupDetailActivity$ReportResultReceiver(GroupDetailActivity activity, Handler handler) {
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
		Logger.e(GroupDetailActivity.TAG, "--GetTodayResultReceiver--");

		if (resultCode == 1) {
			Toast.makeText(activity.getContext(), "顶顶收到举报，会认真处理哒", Toast.LENGTH_SHORT).show();

		} else {
			Toast.makeText(activity.getContext(), "举报失败", Toast.LENGTH_SHORT).show();
		}
	}

}
