/*
 * Receives the destination info fetched by DestDetailActivity.getDestInfo and passes it on to
 * updateDestInfo; any result code other than 1 shows a toast instead. Running on the Handler given
 * to the constructor keeps the view updates on that handler's thread.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.DestInfoBean;
import com.android.toplist.util.Logger;

/**
 * 获取目的地信息结果
 *
 */
class GetDestInfoResultReceiver extends ResultReceiver {
	private DestDetailActivity activity;

	public GetDestInfoResultReceiver(DestDetailActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(DestDetailActivity.TAG, "--GetDestInfoResultReceiver--");
		if (resultCode == 1) {//success
			Logger.e(DestDetailActivity.TAG, "-GetDestInfoResultReceiver---STATUS_SUCCESS--");
			// getParcelable gives null when the key is absent, and updateDestInfo reads the bean's
			// fields without a check.
			DestInfoBean bean = resultData.getParcelable("com.android.toplist.EXTRA_DEST_INFO_DATA");

			activity.updateDestInfo(bean);
		} else {
			Toast.makeText(activity.mContext, 
					"\u627e\u4e0d\u5230\u5185\u5bb9\u54df\uff0c\u68c0\u67e5\u7f51\u7edc\u518d\u8bd5\u8bd5", 
					Toast.LENGTH_SHORT).show();
			Logger.e(DestDetailActivity.TAG,"----GetDestInfoResultReceiver-fail-");
		}
	}
}
