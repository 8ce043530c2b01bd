/*
 * Request listener that parses a non-empty JSON reply for its error, result and error_code fields,
 * then always passes the raw reply to a new LogoutCallback. Request exceptions are only logged.
 */
package com.android.toplist.sdk.sina;

import android.text.TextUtils;

import com.android.toplist.util.Logger;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeiboRequestListener implements RequestListener {

	private WeiboApiUtils apiUtils;

	public WeiboRequestListener(WeiboApiUtils apiUtils) {
		this.apiUtils = apiUtils;
	}

	public final void onComplete(String response) {
		if (!TextUtils.isEmpty(response)) {
			try {
				// 解析 JSON
				JSONObject obj = new JSONObject(response);
				// A missing result or error_code key makes getString throw; the JSONException is
				// printed and the reply is still forwarded below.
				if (obj.isNull("error")) {
					if ("true".equalsIgnoreCase(obj.getString("result"))){
					}
				}else{
					if (obj.getString("error_code").equals("21317")){
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Runs for every response, including empty or unparsable ones, and hands it on to
		// LogoutCallback.
		LogoutCallback logoutCallback = new LogoutCallback(apiUtils);
		logoutCallback.onComplete(response);

	}

	public final void onWeiboException(WeiboException e) {
		Logger.error(WeiboApiUtils.TAG, "WeiboException： " + e.getMessage());
	}
}
