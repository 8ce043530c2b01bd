/*
 * Pager adapter for ToplistMainActivity with a fixed count of three pages. Each page's fragment is
 * built by the activity's createFragment from the page position, and FragmentCachePagerAdapter
 * handles the rest.
 */
package com.android.toplist.ui.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.toplist.adapter.FragmentCachePagerAdapter;

final class ToplistMainPagerAdapter extends FragmentCachePagerAdapter {
    private int pageCount = 3;
    private ToplistMainActivity activity;
    
    public ToplistMainPagerAdapter(ToplistMainActivity aActivity, FragmentManager fm) {
        super(fm);
        this.activity = aActivity;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int arg0) {
        return activity.createFragment(arg0);
    }
}
