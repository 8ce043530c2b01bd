/*
 * Pages a fixed list of prebuilt views in a ViewPager. Each page's view is added to the container
 * when the page is instantiated and removed when it is destroyed. The view itself is returned as
 * the page key, so isViewFromObject is a plain identity check.
 */
package com.android.toplist.emoji;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 表情分页指示控件 Adapter
 * 
 */
public final class EmojiPagerAdapter extends PagerAdapter {

    /** The views. */
    private List<View> views;

    /**
     * 构造函数.
     * 
     * @param views
     *            the views
     */
    public EmojiPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps PagerAdapter's default of POSITION_UNCHANGED, so notifyDataSetChanged does not
        // re-create pages that already exist.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
