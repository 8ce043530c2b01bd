/*
 * Forwards activity results to the SsoHandler that WeiboApiUtils.login() created before returning
 * this callback, so single sign-on authorization can complete.
 */
package com.android.toplist.sdk.sina;

import android.content.Intent;

/**
 * SSO授权回调
 * 
 */
final class SsoAuthCallback implements WeiboApiUtils$WeiboCallback {

	private WeiboApiUtils utils;

	SsoAuthCallback(WeiboApiUtils utils) {
		this.utils = utils;
	}

	@Override
	public final void onAuthResult(int requestCode, int resultCode, Intent data) {
		utils.ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	}
}
