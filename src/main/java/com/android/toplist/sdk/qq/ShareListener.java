/*
 * Callback for both share methods of QQApiUtil. Cancel does nothing, and an error shows a toast.
 * Success shows a toast, sends a local share-success broadcast with share type 4, and uploads a
 * share statistic whose result goes to UploadShareStatResuleReceiver. All of these use the
 * Activity last stored in QQApiUtil.
 */
package com.android.toplist.sdk.qq;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.ShareConstantsUtil;
import com.tencent.tauth.IUiListener;

final class ShareListener implements IUiListener {
    
    private QQApiUtil apiUtil;
    
    ShareListener(QQApiUtil qqApiUtil){
        apiUtil = qqApiUtil;
    }

    @Override
    public final void a_() {
        ToastHelper.doNothing();
    }

    @Override
    public final void a(com.tencent.tauth.b e) {
        ToastHelper.showToast(apiUtil.activity, "分享到QQ空间失败");
        ToastHelper.doNothing();
    }

    @Override
    public final void a(Object response) {
        ToastHelper.showToast(apiUtil.activity, "分享到QQ空间成功");
        LocalBroadcastManager.getInstance(apiUtil.activity.getApplicationContext())
        .sendBroadcast(new Intent("i_want_share_success_action")
        .putExtra("com.android.toplist.EXTRA_SHARE_TYPE", 4));
        
        // userId and token are sent only while the session is logged in; otherwise both are null,
        // so a share made without login still reports a statistic.
        new IOServiceHelper(null).uploadShareStat
        (apiUtil.activity.getApplicationContext(), UserSession.getInstance().loggedIn ?UserSession.getInstance().userInfo.userId : null
                , UserSession.getInstance().loggedIn ?UserSession.getInstance().userInfo.token : null, ShareConstantsUtil.getCategoryOk(), 
                ShareConstantsUtil.getTimestamp(), ShareConstantsUtil.getStatType(), new UploadShareStatResuleReceiver(apiUtil,new Handler()));
    }
}
