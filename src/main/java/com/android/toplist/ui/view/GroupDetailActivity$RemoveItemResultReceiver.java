package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

/**
 * Shows the outcome of removing an item. Only code 2 counts as a failure; other codes show
 * nothing. The list is not reloaded here, so the item stays until the next reload or resume.
 */
class GroupDetailActivity$RemoveItemResultReceiver extends ResultReceiver {

    private GroupDetailActivity activity;
	
	/**
	 * Create a new ResultReceiver to receive results.
	 * 
	 * @param handler the Handler that will execute the callback
	 */
	public GroupDetailActivity$RemoveItemResultReceiver(GroupDetailActivity activity, Handler handler) {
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
		Logger.e(GroupDetailActivity.TAG, "pw----RemoveItemResultReceiver resultCode = " + resultCode);

		if (resultCode == 1) {
			Logger.e(GroupDetailActivity.TAG, "pw----RemoveItemResultReceiver---success--");
			Toast.makeText(activity.getContext(), "删除成功", Toast.LENGTH_SHORT).show();

		} else if (resultCode == 2) {

            Toast.makeText(activity.getContext(), "删除失败", Toast.LENGTH_SHORT).show();
			Logger.e(GroupDetailActivity.TAG, "-RemoveItemResultReceiver---fail--");

		}
	}
}
