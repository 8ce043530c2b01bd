/*
 * Calls the fragment's onLoadFinish for a message whose what is 1; every message, including other
 * codes, then goes to the base Handler.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

final class MyFavorHandler extends Handler {
    private MyFavorListFragment fragment;

    MyFavorHandler(MyFavorListFragment fragment) {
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
