/*
 * Main-thread handler for MainFragment. Message 1 tells the fragment that loading finished, and
 * message 2 drives the banner auto-scroll.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

final class MainFragmentHandler extends Handler {
    private MainFragment fragment;

    MainFragmentHandler(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    MainFragmentHandler(MainFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 1: {
                this.fragment.onLoadFinish();
                break;
            }
            case 2: {
                // Advance the banner and schedule the next step.
                this.fragment.startPushAdAutoScroll();
                // Re-posting message 2 every 5000 ms keeps the loop running until that message is
                // removed from the queue.
                this.sendEmptyMessageDelayed(2, 5000);
                break;
            }
            default: {
                break;
            }
        }

        super.handleMessage(msg);
    }
}
