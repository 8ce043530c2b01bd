/*
 * Callback for tencent requests: a success response runs onAuthorized, an error shows its c field
 * in a toast, and a_() does nothing. It reads tencent and activity from the shared QQApiUtil, so
 * activity must be set before the callback arrives.
 */
package com.android.toplist.sdk.qq;

import com.android.toplist.util.Logger;
import com.tencent.connect.a_2;
import com.tencent.tauth.IUiListener;

class AuthListener implements IUiListener {
	
	private QQApiUtil apiUtil;
	
	AuthListener(QQApiUtil qqApiUtil) {
	    apiUtil = qqApiUtil;
    }

	/**
	 * UserInfoAuthListener overrides this with the same body. When tencent.a() returns false, no
	 * user info request is made and no later callback fires.
	 */
	protected void onAuthorized() {
		if (apiUtil.tencent != null && apiUtil.tencent.a()) {
			Logger.e(QQApiUtil.TAG, "---updateUserInfo---" + apiUtil.tencent.a.a_3);
			IUiListener listener = new UserInfoListener(apiUtil);
			apiUtil.activity.getApplicationContext();
			a_2 info = new a_2(apiUtil.tencent.a.a_3);
			info.a(listener);
		}
	}

    @Override
    public final void a_() {
        ToastHelper.doNothing();
    }

    @Override
    public final void a(com.tencent.tauth.b e) {
        ToastHelper.showToast(apiUtil.activity, "onError: " + e.c);
        ToastHelper.doNothing();
    }

    @Override
    public final void a(Object response) {
        onAuthorized();
    }
}
