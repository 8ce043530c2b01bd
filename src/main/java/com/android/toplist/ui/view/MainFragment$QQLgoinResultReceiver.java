/*
 * On result code 1, copies the strings under the OPENID and OPENTOKEN keys into
 * TopListApplication's static fields and logs the favor count; other codes are only logged. It
 * holds no fragment reference.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.toplist.TopListApplication;
import com.android.toplist.util.Logger;

class MainFragment$QQLgoinResultReceiver extends ResultReceiver
{

    protected void onReceiveResult(int resultCode, Bundle resultData)
    {
        Logger.e(MainFragment.TAG, (new StringBuilder("onReceiveResult::resultCode = ")).append(resultCode).toString());
        if(resultCode == 1)
        {
            int favor_count = resultData.getInt("com.android.toplist.extra.ACTION_KEY_FAVOR_COUNT");
            TopListApplication.spareStringOne = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENID");
            TopListApplication.spareStringTwo = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENTOKEN");
            Logger.e(MainFragment.TAG, (new StringBuilder("favor_count = ")).append(favor_count).toString());
        }
    }

    protected MainFragment$QQLgoinResultReceiver()
    {
        // With a null handler, ResultReceiver calls onReceiveResult on whichever thread delivers
        // the result instead of posting it to a looper.
        super(null);
    }
}
