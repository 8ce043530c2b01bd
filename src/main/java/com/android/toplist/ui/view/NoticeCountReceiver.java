/*
 * Calls the notification screen's updateNoticeCount on every broadcast it receives, ignoring the
 * Intent's contents; which broadcasts arrive depends on how it is registered.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NoticeCountReceiver extends BroadcastReceiver {
    private NotificationActivity notificationActivity;

    NoticeCountReceiver(NotificationActivity activity) {
        notificationActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        notificationActivity.updateNoticeCount();
    }
}
