/*
 * Shows the outcome of DestDetailActivity.reportItem as a toast: resultCode 1 gets one text and
 * every other code gets a second text. The bundle is never read.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

/**
 * 举报结果
 *
 */
class ReportResultReceiver extends ResultReceiver {
	private DestDetailActivity activity;
	public ReportResultReceiver(DestDetailActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(DestDetailActivity.TAG, "--GetTodayResultReceiver--");
		if (resultCode == 1) {//success
			Toast.makeText(activity.getContext(), 
					"\u9876\u9876\u6536\u5230\u4e3e\u62a5\uff0c\u4f1a\u8ba4\u771f\u5904\u7406\u54d2", 
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getContext(), 
					"\u4e3e\u62a5\u5931\u8d25", 
					Toast.LENGTH_SHORT).show();
			 
		}
	}

	
}
