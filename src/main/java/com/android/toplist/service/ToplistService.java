package com.android.toplist.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's bound service; clients get a ToplistBinder.
 */
public class ToplistService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new ToplistBinder(this);
    }
}
