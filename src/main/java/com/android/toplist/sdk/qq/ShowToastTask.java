/*
 * Runnable that ToastHelper posts to the UI thread. It cancels any toast still showing in the
 * shared ToastHelper.toast before showing the new one, so a new message replaces the old one
 * instead of waiting behind it.
 */
package com.android.toplist.sdk.qq;

import android.app.Activity;
import android.widget.Toast;

final class ShowToastTask implements Runnable {

    private Activity activity;
    
    private String message;
    
    ShowToastTask(Activity activity, String message){
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public final void run() {
        if (null != ToastHelper.toast) {
            ToastHelper.toast.cancel();
            ToastHelper.toast = null;
        }
        ToastHelper.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        ToastHelper.toast.show();
    }
}
