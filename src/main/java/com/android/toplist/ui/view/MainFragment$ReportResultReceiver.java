/*
 * Reports the reply to MainFragment.reportItem with a toast: result code 1 shows one text and
 * every other code the second, on the thread of the handler passed in.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class MainFragment$ReportResultReceiver extends ResultReceiver
{

    protected void onReceiveResult(int resultCode, Bundle resultData)
    {
        Logger.e(MainFragment.TAG, "--GetTodayResultReceiver--");
        if(resultCode == 1)
            Toast.makeText(fragment.getContext(), "\u9876\u9876\u6536\u5230\u4E3E\u62A5\uFF0C\u4F1A\u8BA4\u771F\u5904\u7406\u54D2", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(fragment.getContext(), "\u4E3E\u62A5\u5931\u8D25", Toast.LENGTH_SHORT).show();
    }

    private MainFragment fragment;

    public MainFragment$ReportResultReceiver(MainFragment fragment, Handler handler)
    {
        super(handler);
        this.fragment = fragment;
    }
}
