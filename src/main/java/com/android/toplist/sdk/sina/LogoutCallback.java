/*
 * Handles the reply to a Weibo logout request. When the JSON body's result field reads true,
 * ignoring case, it wipes the com_weibo_sdk_android preferences, which is where WeiboAuthCallback
 * stores uid, access_token and expires_in.
 */
package com.android.toplist.sdk.sina;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.toplist.TopListApplication;
import com.android.toplist.util.Logger;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

final class LogoutCallback implements RequestListener {

    LogoutCallback(WeiboApiUtils utils) {}

    @Override
    public final void onComplete(String response) {
        // A null or empty response skips all work, so the stored credentials stay as they are.
        boolean empty = TextUtils.isEmpty(response);
        try {
            if (!empty){
                // {"result":"true"}
                JSONObject obj = new JSONObject(response);
                // getString throws JSONException when the key is missing; the catch below only
                // prints it, and the stored token is left untouched.
                String result = obj.getString("result");
                if ("true".equalsIgnoreCase(result)) {
                    // 清空当前Token信息
                    Context context = TopListApplication.appContext;

                    if (context != null) {
                        SharedPreferences.Editor SPEdit =
                                context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND)
                                        .edit();
                        SPEdit.clear();
                        SPEdit.commit();
                    }
                    Logger.e(WeiboApiUtils.TAG, "--AccessTokenKeeper--clear--");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request failures are ignored, so the saved token is kept.
     */
    @Override
    public final void onWeiboException(WeiboException e) {}
}
