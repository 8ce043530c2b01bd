/*
 * Turns the reply to the care request sent by MainFragment.careItemUser into a toast, delivered on
 * the thread of the handler given to the constructor. Only result code 1 with the
 * EXTRA_CARES_UNCARE_DATA key present takes the first branch, and nothing else in the fragment
 * changes.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

/**
 * Reports the result of a care request with a toast only.
 */
class MainFragment$CareUserResultReceiver extends ResultReceiver
{

    protected void onReceiveResult(int resultCode, Bundle resultData)
    {
        Logger.e(MainFragment.TAG, (new StringBuilder("--GetFansCareListResultReceiver--resultCode=")).append(resultCode).toString());
        // A code of 1 without the data key falls to the inner else, which shows the same text as a
        // non-1 code and also logs.
        if(resultCode == 1)
        {
            if(resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA"))
            {
                resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
                Toast.makeText(fragment.getContext(), "\u64CD\u4F5C\u6210\u529F", Toast.LENGTH_SHORT).show();
            } else
            {
                Toast.makeText(fragment.getContext(), "\u64CD\u4F5C\u5931\u8D25", Toast.LENGTH_SHORT).show();
                Logger.e(MainFragment.TAG, "--GetFansCareListResultReceiver--is empty");
            }
        } else
        {
            Toast.makeText(fragment.getContext(), "\u64CD\u4F5C\u5931\u8D25", Toast.LENGTH_SHORT).show();
        }
    }

    private MainFragment fragment;

    public MainFragment$CareUserResultReceiver(MainFragment fragment, Handler handler)
    {
        super(handler);
        this.fragment = fragment;
    }
}
