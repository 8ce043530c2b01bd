/*
 * Handles the answer to a request for a new verification code. It closes the loading dialog, and
 * on result code 1 stores the returned code and puts it into the code field. Other codes leave the
 * screen unchanged apart from the closed dialog.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.util.Logger;

class CheckPhoneMmsActivity$PhoneRegResultReceiver extends ResultReceiver{
	private CheckPhoneMmsActivity activity;

	public CheckPhoneMmsActivity$PhoneRegResultReceiver(CheckPhoneMmsActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
	}
	
	@SuppressWarnings("unused")
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(CheckPhoneMmsActivity.TAG, "--GetDestResultReceiver--");
		activity.dismissLoadingDialog();
		if(resultCode == 1){
			// The newly sent code, as ForgetPassActivity reads it. The setText call below also fires
			// any attached text watchers.
			activity.mVerifyCode = resultData.getString("com.android.toplist.extra.EXTRA_VERIFY_CODE");
			activity.mVerifyCodeEdittext.requestFocus();
			activity.mVerifyCodeEdittext.setText(activity.mVerifyCode);
		}
	}
}
