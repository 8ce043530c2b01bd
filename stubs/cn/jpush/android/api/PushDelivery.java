// Stand-in for the JPush service's side of a push: what the service broadcasts to the app's
// receiver when a custom message arrives, when a notification is shown, and when the user opens
// it. The service and its server are out of reach, so a tester (or the program's start) calls these.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Bundle;

public final class PushDelivery {

    private PushDelivery() {
    }

    public static void deliverMessage(Context context, String message, String extrasJson) {
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_MESSAGE, message);
        extras.putString(JPushInterface.EXTRA_EXTRA, extrasJson);
        JPushInterface.send(context, JPushInterface.ACTION_MESSAGE_RECEIVED, extras);
    }

    public static void deliverNotification(Context context, int notificationId, String title, String message, String extrasJson) {
        JPushInterface.send(context, JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                notification(notificationId, title, message, extrasJson));
    }

    public static void openNotification(Context context, int notificationId, String title, String message, String extrasJson) {
        JPushInterface.send(context, JPushInterface.ACTION_NOTIFICATION_OPENED,
                notification(notificationId, title, message, extrasJson));
    }

    private static Bundle notification(int notificationId, String title, String message, String extrasJson) {
        Bundle extras = new Bundle();
        extras.putInt(JPushInterface.EXTRA_NOTIFICATION_ID, notificationId);
        extras.putString(JPushInterface.EXTRA_TITLE, title);
        extras.putString(JPushInterface.EXTRA_MESSAGE, message);
        extras.putString(JPushInterface.EXTRA_EXTRA, extrasJson);
        return extras;
    }
}
