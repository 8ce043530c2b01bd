/*
 * Listener that QQApiUtil.login passes to tencent. It overrides onAuthorized with the same steps
 * as AuthListener and keeps its own reference to QQApiUtil. When tencent.a() already returns true,
 * login calls onAuthorized directly instead.
 */
package com.android.toplist.sdk.qq;

import com.android.toplist.util.Logger;
import com.tencent.connect.a_2;
import com.tencent.tauth.IUiListener;

final class UserInfoAuthListener extends AuthListener {
	
    private QQApiUtil apiUtil;
	
    UserInfoAuthListener(QQApiUtil qqApiUtil) {
	    super(qqApiUtil);
        apiUtil = qqApiUtil;
    }
	
    @Override
    protected final void onAuthorized() {
	    if (apiUtil.tencent != null && apiUtil.tencent.a()) {
		    Logger.e(QQApiUtil.TAG, "---updateUserInfo---" + apiUtil.tencent.a.a_3);
		    IUiListener listener = new UserInfoListener(apiUtil);
		    apiUtil.activity.getApplicationContext();
		    a_2 info = new a_2(apiUtil.tencent.a.a_3);
		    info.a(listener);
	    }
    }
}
