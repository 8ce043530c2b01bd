/*
 * Calls the focus list fragment's onLoadFinish when a message whose what is 1 arrives; all
 * messages are then handed to the base Handler.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

final class NotificationFocusHandler extends Handler {
    private NotificationFocusListFragment fragment;

    NotificationFocusHandler(NotificationFocusListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            fragment.onLoadFinish();
            break;
        }
        super.handleMessage(msg);
    }
}
