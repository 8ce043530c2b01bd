/*
 * Supplies the personal info screen's view pager with a fixed count of four pages, each built on
 * request by the activity's createFragment for its position, 0 through 3.
 */
package com.android.toplist.ui.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.toplist.adapter.FragmentCachePagerAdapter;

final class PersonalInfoPagerAdapter extends FragmentCachePagerAdapter {
    private PersonalInfoActivity personalInfoActivity;
    private int pageCount = 4;

    public PersonalInfoPagerAdapter(PersonalInfoActivity activity, FragmentManager fm) {
        super(fm);
        this.personalInfoActivity = activity;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return personalInfoActivity.createFragment(position);
    }
}
