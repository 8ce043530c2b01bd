/*
 * Bridge object exposed to page JavaScript. When the page calls checkAppLogin and a user is logged
 * in, it builds JSON with the user id, nickname and avatar and passes it to WebviewActivity for
 * delivery to the page. With no user nothing is sent.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;

import org.json.JSONObject;

class JavaScriptInterface {
		Context mContext;
		final WebviewActivity activity;
		
		JavaScriptInterface(WebviewActivity activity, Context c){
			this.activity = activity;
			mContext = c;
		}
		

		/**
		 * WebView calls bridge methods on a background thread, so delivery goes through
		 * outputAppUserInfo, which posts to the UI thread.
		 */
		@JavascriptInterface
		public void checkAppLogin() {
			
			Log.i("JS", "checkAppLogin");
			if (UserSession.getInstance().userInfo != null) {
				String nickName = UserSession.getInstance().userInfo.nickName;
			
			// Values are quoted so that user-controlled text cannot break out of the JSON
			String userInfo = "{\"user_id\" : " + JSONObject.quote(UserSession.getInstance().userInfo.userId) + ",\"user_name\" : " + JSONObject.quote(nickName) + ",\"avatar\" : " + JSONObject.quote(UserSession.getInstance().userInfo.avatarUrl) + ",\"extra\" : {}}";
			Logger.debug("lm", "userinfo: " + userInfo);
			activity.outputAppUserInfo(userInfo);
			}
		}
	}
