/*
 * Reports the reply to MainFragment.removeItem with a toast: result code 1 shows one text and code
 * 2 another. The fragment is used only for its context.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class MainFragment$RemoveItemResultReceiver extends ResultReceiver
{

    protected void onReceiveResult(int resultCode, Bundle resultData)
    {
        Logger.e(MainFragment.TAG, (new StringBuilder("pw----RemoveItemResultReceiver resultCode = ")).append(resultCode).toString());
        if(resultCode == 1)
        {
            Logger.e(MainFragment.TAG, "pw----RemoveItemResultReceiver---success--");
            Toast.makeText(fragment.getContext(), "\u5220\u9664\u6210\u529F", Toast.LENGTH_SHORT).show();
        } else
        if(resultCode == 2)
        {
            Toast.makeText(fragment.getContext(), "\u5220\u9664\u5931\u8D25", Toast.LENGTH_SHORT).show();
            Logger.e(MainFragment.TAG, "-RemoveItemResultReceiver---fail--");
        }
    }

    private MainFragment fragment;

    public MainFragment$RemoveItemResultReceiver(MainFragment fragment, Handler handler)
    {
        super(handler);
        this.fragment = fragment;
    }
}
