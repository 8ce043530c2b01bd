/*
 * Handles the reply to an update check started from MoreActivity. It acts only on result code 1
 * with a non-null, non-empty bundle. The ClientUpdateInfo inside that bundle decides whether the
 * bundle goes on to the handler or a toast is shown. The same handler is passed to ResultReceiver,
 * so this callback runs on that handler's thread.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.toplist.bean.ClientUpdateInfo;
import com.android.toplist.util.Logger;

class MoreActivity$CheckUpdateResultReceiver extends ResultReceiver {
	private MoreActivity activity;
	private Handler handler;

	public MoreActivity$CheckUpdateResultReceiver(MoreActivity activity,
			Handler handler) {
		super(handler);
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		if (resultCode == 1) {
			if (resultData != null && !resultData.isEmpty()) {
				ClientUpdateInfo versionResult = resultData
						.getParcelable("com.android.toplist.EXTRA_RESULT_CLIENT_INFO");
				// A non-empty URL means a newer build is offered; an empty one means the app is
				// current.
				if (!TextUtils.isEmpty(versionResult.url)) {
					Logger.e(MoreActivity.TAG, "-----"
							+ "CheckUpdateResultReceiver" + "------"
							+ "resultData=" + versionResult.url);
					Message msg = new Message();
					msg.setData(resultData);
					handler.sendMessage(msg);
				} else {
					Toast.makeText(activity.mContext, "已经是最新版本",
							Toast.LENGTH_SHORT).show();
				}

			}
		}
	}

}
