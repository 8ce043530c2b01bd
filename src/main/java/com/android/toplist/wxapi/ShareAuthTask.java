/*
 * Runs WeChat's code-for-token exchange off the main thread for WXEntryActivity. doInBackground
 * passes the auth response code to requestByHttpGet and records any exception in failed. Back on
 * the UI thread, onPostExecute closes the progress dialog and finishes the activity only when that
 * flag is set.
 */
package com.android.toplist.wxapi;

import android.os.AsyncTask;

import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * a task that requests access token and openid from wechat
 */
final class ShareAuthTask extends AsyncTask<Void, Void, Void> {

	private WXEntryActivity activity;
	private SendAuth.Resp resp;
	private boolean failed;
	
	ShareAuthTask(WXEntryActivity activity,SendAuth.Resp resp) {
		this.activity = activity;
		this.resp=resp;
	}

	@Override
	protected Void doInBackground(Void... params) {
		
		try {
			activity.requestByHttpGet(resp.code);
		} catch (Exception e) {
			e.printStackTrace();
			failed = true;
		}
		
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (failed && !activity.isFinishing()) {
			activity.mProgressDialog.dismiss();
			activity.finish();
		}
	}
}
