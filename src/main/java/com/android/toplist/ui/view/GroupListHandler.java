/*
 * Handler that sends message code 1 to the group list activity's onLoadFinish, on the thread whose
 * Looper it binds to.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

final class GroupListHandler extends Handler {
    GroupListHandler(GroupListActivity activity) {
        // The no-argument Handler constructor binds to the Looper of the constructing thread.
        super();
        this.activity = activity;
    }

    // the byte parameter only makes this constructor distinct from the one-argument one
    GroupListHandler(GroupListActivity activity, byte dummy) {
        this(activity);
    }

    public void handleMessage(Message msg) {
        // Any other what code gets no handling here and goes on to the base handler.
        switch (msg.what) {
            case 1:
                activity.onLoadFinish();
                break;
        }
        super.handleMessage(msg);
    }

    private GroupListActivity activity;
}
