/*
 * Shows or hides the today-recommendation header from the getToday reply. With result code 1, a
 * TodayBean under EXTRA_TODAY_DATA makes recommentLayout visible and is passed to updateTodayView.
 * An empty bundle or a missing key hides the layout and removes mRecommendView from the list. Any
 * other code leaves the header as it is.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;

import com.android.toplist.bean.TodayBean;
import com.android.toplist.util.Logger;

class MainFragment$GetTodayResultReceiver extends ResultReceiver
{

    protected void onReceiveResult(int resultCode, Bundle resultData)
    {
        Logger.e(MainFragment.TAG, "--GetTodayResultReceiver--");
        if(resultCode == 1)
            if(resultData.isEmpty())
            {
                fragment.recommentLayout.setVisibility(View.GONE);
                // Besides hiding the layout, the whole header view is taken out of the list.
                fragment.mPullContentListview.removeHeaderView(fragment.mRecommendView);
            } else
            {
                if(resultData.containsKey("com.android.toplist.extra.EXTRA_TODAY_DATA"))
                {
                    fragment.recommentLayout.setVisibility(View.VISIBLE);
                    TodayBean todayData = (TodayBean)resultData.getParcelable("com.android.toplist.extra.EXTRA_TODAY_DATA");
                    fragment.updateTodayView(todayData);
                } else
                {
                    fragment.recommentLayout.setVisibility(View.GONE);
                    fragment.mPullContentListview.removeHeaderView(fragment.mRecommendView);
                    Logger.e(MainFragment.TAG, "--GetTodayResultReceiver--is empty");
                }
            }
    }

    private MainFragment fragment;

    public MainFragment$GetTodayResultReceiver(MainFragment fragment, Handler handler)
    {
        super(handler);
        this.fragment = fragment;
    }
}
