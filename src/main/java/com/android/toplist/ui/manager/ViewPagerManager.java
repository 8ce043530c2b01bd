/*
 * Connects a GuidanceViewPager to a PageIndexView for a list of GuidanceItemView pages. The
 * constructor installs a GuidancePagerAdapter that reads items directly, sizes the indicator to
 * the page count and registers itself as the page-change listener. Scroll events pass through to
 * the optional selectedListener. Selecting a page also moves the indicator and decides whether it
 * is shown.
 */
package com.android.toplist.ui.manager;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.toplist.util.AppUtil;
import com.android.toplist.ui.view.GuidanceItemView;
import com.android.toplist.widget.GuidanceViewPager;
import com.android.toplist.widget.PageIndexView;

import java.util.List;

public final class ViewPagerManager implements ViewPager.OnPageChangeListener {

    private PageIndexView                    indexView;
    private GuidanceViewPager                viewPager;
    /**
     * Package-visible so GuidancePagerAdapter can read it; the adapter uses this same list, so
     * changing it changes the pages.
     */
    List<GuidanceItemView>          items;
    /**
     * Optional; when it is null, page events are handled only here.
     */
    public OnPagerSelectedListenner selectedListener;

    public ViewPagerManager(GuidanceViewPager viewPager, PageIndexView indexView,
            List<GuidanceItemView> items) {

        this.viewPager = viewPager;
        this.indexView = indexView;
        this.items = items;

        // Keeps up to 3 pages on each side of the current one alive, so they are not rebuilt when
        // the user swipes back.
        this.viewPager.setOffscreenPageLimit(3);// 防止缓冲

        // Without an index view or any items, no adapter or listener is installed and the pager
        // stays empty.
        if (this.viewPager == null || this.indexView == null || AppUtil.isEmpty(this.items)) {
            return;
        }

        viewPager.setAdapter(new GuidancePagerAdapter(this));
        viewPager.setOnPageChangeListener(this);

        this.indexView.initIndexView(items.size(), 10);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (selectedListener != null) {
            selectedListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (selectedListener != null) {
            selectedListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        indexView.selectedIndexView(position);
        // The indicator hides once position reaches the index view's page count, and it is always
        // hidden for a two-page list. For example, if getPagerCount returns 3, position 3 hides
        // it, while position 1 shows it unless items has exactly 2 entries.
        if (position >= indexView.getPagerCount()) {
            indexView.setVisibility(View.GONE);
        } else {
            if (items.size() == 2) {
                indexView.setVisibility(View.GONE);
            } else {
                indexView.setVisibility(View.VISIBLE);
            }
        }

        if (selectedListener != null) {
            selectedListener.onPageSelected(position);
        }
    }

    public interface OnPagerSelectedListenner {
        public void onPageSelected(int position);

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        public void onPageScrollStateChanged(int state);
    }
}
