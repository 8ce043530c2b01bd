/*
 * Abstract pager adapter that keeps a position-to-fragment map of the pages currently
 * instantiated. Entries are added in instantiateItem and removed in destroyItem, and subclasses
 * still supply getItem and getCount.
 */
package com.android.toplist.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class FragmentCachePagerAdapter extends FragmentPagerAdapter {
    private SparseArray<Fragment> fragments;
 
    public FragmentCachePagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new SparseArray<Fragment>();
    }
 
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }
 
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass creates or reuses the fragment first, and the cast assumes it returned a
        // Fragment.
        Object obj = super.instantiateItem(container, position);
        fragments.put(position, (Fragment) obj);
        return obj;
    }
}
