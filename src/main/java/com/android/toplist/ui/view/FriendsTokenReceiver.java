/*
 * On each broadcast it is registered for, reads the stored Weibo access token, logs only whether
 * it is non-null, and starts GetWeiboFriendsActivity from the search friends activity.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.toplist.TopListApplication;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;

final class FriendsTokenReceiver extends BroadcastReceiver {
    private SearchFriendsActivity activity;

    FriendsTokenReceiver(SearchFriendsActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        String token = AppUtil.readWeiboAccessToken(TopListApplication.appContext).getToken();
        Logger.error(SearchFriendsActivity.TAG, "-----------access---" + (token != null));
        // The friends screen starts whether or not a token was found.
        GetWeiboFriendsActivity.startActivity(activity);
    }
}
