package com.android.toplist.sdk.sina;

import android.content.Intent;

/***
 * 描述：微博登陆回调.
 * 
 */
public interface WeiboApiUtils$WeiboCallback {

	/**
	 * 授权回调
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	void onAuthResult(int requestCode, int resultCode, Intent data);
}
