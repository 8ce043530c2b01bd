/*
 * Passes a user info string to the page in WebviewActivity's WebView by calling the JavaScript
 * function outputAppUserInfo with it as a single-quoted argument. A null value is sent as the text
 * null.
 */
package com.android.toplist.ui.view;

final class WebviewUserInfoRunnable implements Runnable{

	private WebviewActivity activity;
	private String userInfo;
	WebviewUserInfoRunnable(WebviewActivity aActivity, String aUserInfo){
		this.activity = aActivity;
		this.userInfo = aUserInfo;
	}
	@Override
	public void run() {
		// escape for a single-quoted JavaScript string literal
		String escaped = String.valueOf(userInfo).replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
		activity.mWebview.loadUrl("javascript:outputAppUserInfo('"+escaped + "')");
		
	}

}
