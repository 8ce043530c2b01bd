/*
 * On result code 1 with the EXTRA_ADLIST_DATA key, a non-empty ad list goes to
 * MainFragment.updatePushData and the ad header layout is shown; a non-1 code or a missing key
 * hides that layout.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;

import com.android.toplist.util.Logger;

import java.util.ArrayList;

/**
 * Fills the ad pager.
 */
class MainFragment$GetADListResultReceiver extends ResultReceiver
{

    protected void onReceiveResult(int resultCode, Bundle resultData)
    {
        Logger.e(MainFragment.TAG, "--GetADListResultReceiver--");
        if(resultCode == 1 && resultData.containsKey("com.android.toplist.EXTRA_ADLIST_DATA"))
        {
            ArrayList adList = resultData.getParcelableArrayList("com.android.toplist.EXTRA_ADLIST_DATA");
            Logger.e(MainFragment.TAG, (new StringBuilder("-----adList--")).append(adList).toString());
            // With code 1 and the key present but a null or empty list, neither branch runs and
            // the layout keeps its current visibility.
            if(adList != null && adList.size() > 0)
            {
                fragment.updatePushData(adList);
                fragment.mPushLayout.setVisibility(View.VISIBLE);
            }
        } else
        {
            fragment.mPushLayout.setVisibility(View.GONE);
        }
    }

    private MainFragment fragment;

    public MainFragment$GetADListResultReceiver(MainFragment fragment, Handler handler)
    {
        super(handler);
        this.fragment = fragment;
    }
}
