/*
 * Handles the server's answer to a verification-code check. On result code 1 it opens
 * ResetPwdActivity with the activity's phone number, country code and password type. Otherwise it
 * shows either a network message or the server's error text in the activity's tip area.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.util.Logger;

class CheckPhoneMmsActivity$GetDestResultReceiver extends ResultReceiver{
	private CheckPhoneMmsActivity activity;

	public CheckPhoneMmsActivity$GetDestResultReceiver(CheckPhoneMmsActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
	}
	
	@SuppressWarnings("unused")
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(CheckPhoneMmsActivity.TAG, "--GetDestResultReceiver--");
		// Runs before branching so the dialog closes on success and on failure.
		activity.dismissLoadingDialog();
		if(resultCode == 1){
			ResetPwdActivity.startActivity(activity.mContext,activity.mPhoneNum,activity.mCountryCode,activity.mSetPwdType);
		} else {
			boolean exception = resultData.getBoolean("com.android.toplist.ERROR_NETWORK");
			if(exception) {
				activity.showErrorTips("手机网络不太顺畅,请确认网络连接",true);
			} else {
				String errorMsg = resultData.getString("com.android.toplist.EXTRA_ERROR_MSG");
				activity.showErrorTips(errorMsg,true);
			}
			
		}
	}
}
