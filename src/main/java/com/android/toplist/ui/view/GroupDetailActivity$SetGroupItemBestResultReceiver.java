package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

/**
 * On success, reloads the group info and page 1, which resets paging to page 2. Code 2 only logs
 * and shows no toast; other codes are ignored.
 */
class GroupDetailActivity$SetGroupItemBestResultReceiver extends ResultReceiver {

    private GroupDetailActivity activity;
	
	/**
	 * Create a new ResultReceiver to receive results.
	 * 
	 * @param handler the Handler that will execute the callback
	 */
	public GroupDetailActivity$SetGroupItemBestResultReceiver(GroupDetailActivity activity, Handler handler) {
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
		Logger.e(GroupDetailActivity.TAG, "pw----SetGroupItemBestResultReceiver resultCode = " + resultCode);

		if (resultCode == 1) {
			Logger.e(GroupDetailActivity.TAG, "pw----SetGroupItemBestResultReceiver---success--");
            activity.swipeRefreshLayout.setRefreshing(true);
            activity.doPullDown();
			Toast.makeText(activity.mContext, "加精成功", Toast.LENGTH_SHORT).show();

		} else if (resultCode == 2) {

			Logger.e(GroupDetailActivity.TAG, "-SetGroupItemBestResultReceiver---fail--");

		}
	}
}
