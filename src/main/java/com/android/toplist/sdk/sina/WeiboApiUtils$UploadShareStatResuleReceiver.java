/*
 * Logs the server's reply to a share statistic upload: code 1 is logged as success, 2 as failure,
 * and any other code appears only in the first log line.
 */
package com.android.toplist.sdk.sina;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.util.Logger;

/**
 * 后台统计分享数
 */
class WeiboApiUtils$UploadShareStatResuleReceiver extends ResultReceiver {

	public WeiboApiUtils$UploadShareStatResuleReceiver(WeiboApiUtils utils, Handler handler) {
		super(handler);
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.error(WeiboApiUtils.TAG, "pw----UploadShareStatResuleReceiver resultCode = " + resultCode);
		if (resultCode == 1) {
			Logger.error(WeiboApiUtils.TAG, "pw----UploadShareStatResuleReceiver---success--");
			} else if (resultCode == 2) {
			Logger.error(WeiboApiUtils.TAG, "-UploadShareStatResuleReceiver---fail--");
			}
		}
}
