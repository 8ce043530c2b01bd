/*
 * Pages the main fragment's banner images through a ViewPager. It reuses the fragment's fixed
 * mImageViews array by mapping each pager position onto it modulo the array length. When looping,
 * the page count is huge, so the user can keep swiping while only those few views are attached and
 * detached.
 */
package com.android.toplist.ui.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public final class BannerPagerAdapter extends PagerAdapter {
    final MainFragment fragment;
    private int loopMode;

    public BannerPagerAdapter(MainFragment fragment, int loopMode) {
        super();
        this.fragment = fragment;
        this.loopMode = loopMode;
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.fragment.mImageViews[(position % this.fragment.mImageViews.length)]);
    }

    // A single page unless loopMode is 1-off, in which case the pager scrolls endlessly.
    @Override
    public final int getCount() {
        // With loopMode 1 the count stays 1; any other value gives Integer.MAX_VALUE pages. For
        // example, position 7 with 3 images shows image 7 % 3 = 1.
        int _count = 1;
        if(this.loopMode != _count) {
            _count = 2147483647;
        }

        return _count;
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        try {
            ImageView _image = this.fragment.mImageViews[(position % this.fragment.mImageViews.length)];
            ((ViewPager) container).addView(_image, 0);
            _image.setOnClickListener(new BannerClickListener(this, _image));
        }catch(Exception e) {
        }

        return this.fragment.mImageViews[(position % this.fragment.mImageViews.length)];
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        boolean _view = false;
        if(view == object) {
            _view = true;
        }

        return _view;
    }
}
