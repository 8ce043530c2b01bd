/*
 * Pager adapter that builds each guidance page on demand from the ViewPagerManager's items list.
 * It adds the created view to the pager and removes it again when the pager destroys that page.
 */
package com.android.toplist.ui.manager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.toplist.util.Logger;

final class GuidancePagerAdapter extends PagerAdapter {

    private ViewPagerManager manager;

    GuidancePagerAdapter(ViewPagerManager manager) {
        this.manager = manager;
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public final int getCount() {
        return manager.items.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // any change to items shows up.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(View container, int position) {

        Logger.d(ViewPagerManager.class.getSimpleName(), "instantiateItem::position = " + position);

        View view = manager.items.get(position).createView();
        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        // Each page object is the view that instantiateItem returned, so comparing with equals
        // matches a page to its view.
        return arg0.equals(arg1);
    }

}
