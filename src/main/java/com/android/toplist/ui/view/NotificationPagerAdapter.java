/*
 * Supplies the notification screen's view pager with a fixed count of four pages, each built on
 * request by the activity's createFragment for its position, so positions run 0 to 3.
 */
package com.android.toplist.ui.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.toplist.adapter.FragmentCachePagerAdapter;

final class NotificationPagerAdapter extends FragmentCachePagerAdapter {
    private NotificationActivity notificationActivity;
    private int pageCount = 4;

    public NotificationPagerAdapter(NotificationActivity activity, FragmentManager fm) {
        super(fm);
        this.notificationActivity = activity;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return notificationActivity.createFragment(position);
    }

}
