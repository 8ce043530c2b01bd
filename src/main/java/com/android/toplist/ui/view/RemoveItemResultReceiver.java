/*
 * Shows the outcome of DestDetailActivity.removeItem as a toast. Code 1 gets one text, code 2 gets
 * another text plus a log line, and any other code shows nothing. The item list is not touched
 * here.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

/**
 * 删除结果
 */
class RemoveItemResultReceiver extends ResultReceiver {
	private DestDetailActivity activity;

	public RemoveItemResultReceiver(DestDetailActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(DestDetailActivity.TAG, "pw----RemoveItemResultReceiver resultCode = " + resultCode);
		if (resultCode == 1) {//success
			Logger.e(DestDetailActivity.TAG, "pw----RemoveItemResultReceiver---success--");
			Toast.makeText(activity.getContext(), 
					"\u5220\u9664\u6210\u529f", 
					Toast.LENGTH_SHORT).show();
		} else if (resultCode == 2) {
			Toast.makeText(activity.getContext(), 
					"\u5220\u9664\u5931\u8d25", 
					Toast.LENGTH_SHORT).show();
			Logger.e(DestDetailActivity.TAG,"-RemoveItemResultReceiver---fail--");
		}
		

	}
}
