/*
 * Receives broadcasts and only logs each intent's action through Logger under the NetWorkMonitor
 * tag; the nested listener interface declares no methods.
 */
package com.android.toplist.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.toplist.util.Logger;

public class NetWorkMonitor extends BroadcastReceiver {
    // listeners
    public interface NetWorkChangeListener {

    }

    private static long intervalMillis = 10000;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("NetWorkMonitor", "onReceive::" + intent.getAction());
    }
}
