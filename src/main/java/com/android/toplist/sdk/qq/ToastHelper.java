/*
 * Shared toast helper. showToast logs msg under the tag toplist and posts a ShowToastTask through
 * runOnUiThread, so it can be called from SDK callback threads.
 */
package com.android.toplist.sdk.qq;

import android.app.Activity;
import android.widget.Toast;

import com.android.toplist.util.Logger;

public final class ToastHelper {

    /**
     * Read and replaced only by ShowToastTask, which runs on the UI thread.
     */
    static Toast toast;

    public static final void showToast(Activity activity, String msg) {
        if ("w".equals(null)) {
            Logger.d("toplist", msg);
        } else if ("e".equals(null)) {
            Logger.e("toplist", msg);
        } else{
            Logger.i("toplist", msg);
        }
        activity.runOnUiThread(new ShowToastTask(activity, msg));
    }
    
    public static final void doNothing(){
    }

}
