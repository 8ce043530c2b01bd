/*
 * Handles broadcasts from the JPush push service and chooses the work from the intent action. A
 * new registration id is saved, and an access log carrying the current session's token and user id
 * is sent if none has been sent yet. Custom messages with a non-empty JSON extra are shown as a
 * toast. A tapped notification has its JSON extra parsed into a JPushResponse whose action picks
 * the screen to open. Every other action is only logged.
 */
package com.android.toplist.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.android.toplist.io.model.JPushResponse;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.ui.view.ApplyVStatusActivity;
import com.android.toplist.ui.view.GroupDetailActivity;
import com.android.toplist.ui.view.ItemDetailActivity;
import com.android.toplist.ui.view.MainActivity;
import com.android.toplist.ui.view.PersonalInfoActivity;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Builds and logs a "key:…, value:…" line for each extra. The notification id is read as an
     * int and the connection flag as a boolean, and every other key is read as a string. The
     * bundle must be non-null, because keySet is called on it directly.
     */
    private static String dumpBundle(Bundle bundle) {
        StringBuilder builder = new StringBuilder();
        for (String key : bundle.keySet()) {
            Logger.debug("JPush", "----key=" + key);
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                builder.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                continue;
            }
            if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                builder.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                continue;
            }
            // Keys whose value is not a String are read through getString here, so they appear as
            // null in the dump.
            builder.append("\nkey:" + key + ", value:" + bundle.getString(key));
        }
        Logger.debug("JPush", "----" + builder.toString());
        return builder.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch below reads from this bundle, and dumpBundle is given it first, so the
        // intent is expected to carry extras.
        Bundle extras = intent.getExtras();
        Logger.debug("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + dumpBundle(extras));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String registrationId = extras.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Logger.debug("JPush", "[MyReceiver] 接收Registration Id : " + registrationId);
            // An empty or null id is ignored, so nothing is stored and no access log is sent.
            if (!TextUtils.isEmpty(registrationId)) {
                AppUtil.setPushUserId(context, registrationId);
                String token;
                String userId;
                // When no one is logged in, the access log is sent with null token and user id.
                if (UserSession.getInstance().loggedIn) {
                    token = UserSession.getInstance().userInfo.token;
                    userId = UserSession.getInstance().userInfo.userId;
                } else {
                    userId = null;
                    token = null;
                }
                // accessLog runs only when AppUtil.isAccessLogSent(context) returns false.
                if (!AppUtil.isAccessLogSent(context)) {
                    // The helper instance is discarded at once, and accessLog is reached through
                    // the class.
                    new IOServiceHelper(null);
                    IOServiceHelper.accessLog(context, token, userId, null);
                }
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + extras.getString(JPushInterface.EXTRA_MESSAGE));
            String message = extras.getString(JPushInterface.EXTRA_MESSAGE);
            String extraJson = extras.getString(JPushInterface.EXTRA_EXTRA);
            // A null, empty or whitespace-only extra skips parsing. Text that is not valid JSON
            // throws JSONException, which is caught and ignored, so nothing is shown.
            if (extraJson != null && extraJson.length() != 0 && extraJson.trim().length() != 0) {
                try {
                    JSONObject jsonObject = new JSONObject(extraJson);
                    // An empty object such as {} parses but has length 0, so no toast appears.
                    if (jsonObject != null && jsonObject.length() > 0) {
                        Logger.debug("JPush", "message=" + message);
                        Logger.debug("JPush", "extras=" + extraJson);
                        // The toast shows the raw extra JSON, not the message text.
                        Toast.makeText(context, extraJson, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知");
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的内容: EXTRA_EXTRA" + extras.getString(JPushInterface.EXTRA_EXTRA));
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的内容: EXTRA_MESSAGE" + extras.getString(JPushInterface.EXTRA_MESSAGE));
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的内容: EXTRA_TITLE" + extras.getString(JPushInterface.EXTRA_TITLE));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 用户点击打开了通知");
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的内容: EXTRA_EXTRA" + extras.getString(JPushInterface.EXTRA_EXTRA));
            // Gson returns null when the extra is absent, so that case takes the MainActivity
            // branch below, as does a payload without a jpushBean.
            JPushResponse response = new Gson().fromJson(extras.getString(JPushInterface.EXTRA_EXTRA), JPushResponse.class);
            Intent target;
            if (response != null && response.jpushBean != null) {
                // "page" notifications open nothing
                if (!"page".equals(response.jpushBean.action)) {
                    // Maps the action to a screen, with the message's msgId as the id. For
                    // example, "user_info" with msgId "42" opens PersonalInfoActivity with
                    // extra_user_id "42" and EXTRA_FROM 0. The branches other than "group_list"
                    // and "apply_talent" read message.msgId, so those payloads need a message
                    // object.
                    if ("group_info".equals(response.jpushBean.action)) {
                        target = new Intent(context, GroupDetailActivity.class);
                        target.putExtra("extra_group_id", response.jpushBean.message.msgId);
                    } else if ("group_list".equals(response.jpushBean.action)) {
                        target = new Intent(context, MainActivity.class);
                        // Tab index 1 is passed so MainActivity opens on that tab.
                        target.putExtra("com.android.toplist.ui.view.EXTRA_SHOW_TAB_INDEX", 1);
                    } else if ("user_info".equals(response.jpushBean.action)) {
                        target = new Intent(context, PersonalInfoActivity.class);
                        target.putExtra("extra_user_id", response.jpushBean.message.msgId);
                        target.putExtra("com.android.toplist.ui.view.EXTRA_FROM", 0);
                    } else if ("item_info".equals(response.jpushBean.action)) {
                        target = new Intent(context, ItemDetailActivity.class);
                        target.putExtra("com.android.toplist.ui.view.EXTRA_ITEM_ID", response.jpushBean.message.msgId);
                    } else if ("apply_talent".equals(response.jpushBean.action)) {
                        target = new Intent(context, ApplyVStatusActivity.class);
                        target.putExtra("com.android.toplist.ui.view.EXTRA_FROM_NORIFICATION", true);
                    } else {
                        // Any action not listed, including a null action, opens MainActivity with
                        // no extras.
                        target = new Intent(context, MainActivity.class);
                    }
                    // The same flag value is set on every activity started from this receiver,
                    // including the fallback below.
                    target.setFlags(268435456);
                    context.startActivity(target);
                }
            } else {
                target = new Intent(context, MainActivity.class);
                target.setFlags(268435456);
                context.startActivity(target);
            }
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的内容: EXTRA_MESSAGE" + extras.getString(JPushInterface.EXTRA_MESSAGE));
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的内容: EXTRA_TITLE" + extras.getString(JPushInterface.EXTRA_TITLE));
            // The returned text is not used; the call only logs the extras once more.
            dumpBundle(extras);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + extras.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Reads the flag from the intent directly and treats a missing extra as disconnected.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.debug("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logger.debug("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
