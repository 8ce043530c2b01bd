/*
 * Calls the ranking fragment's onLoadFinish on the handler's thread for messages whose what is 1.
 * Every message also goes to the base handler.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

final class LoadFinishHandler extends Handler {
    private RankingListFragment fragment;

    LoadFinishHandler(RankingListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored, so this constructor behaves like the single-argument one.
     */
    LoadFinishHandler(RankingListFragment fragment, byte b) {
        this(fragment);
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.fragment.onLoadFinish();
                break;
        }
        super.handleMessage(message);
    }
}
