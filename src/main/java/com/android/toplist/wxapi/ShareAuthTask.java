package com.android.toplist.wxapi;

import android.os.AsyncTask;

import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * a task that requests access token and openid from wechat
 */
final class ShareAuthTask extends AsyncTask<Void, Void, Void> {

	private WXEntryActivity activity;
	private SendAuth.Resp resp;
	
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
		}
		
		return null;
	}
}
