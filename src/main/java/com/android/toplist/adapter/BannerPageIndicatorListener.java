/*
 * Keeps a row of indicator images in step with a ViewPager. Each time a page is selected, every
 * indicator gets one of two background resources, and the selected one differs from the rest;
 * scroll events are ignored.
 */
package com.android.toplist.adapter;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

final class BannerPageIndicatorListener
  implements ViewPager.OnPageChangeListener
{
  private ImageView[] indicatorViews;

  BannerPageIndicatorListener(FavorListAdapter adapter, ImageView[] indicatorViews)
  {
    this.indicatorViews = indicatorViews;
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public final void onPageSelected(int position)
  {
    if (this.indicatorViews != null)
    {
      // highlight the indicator of the selected page, the pager may wrap around
      for (int i = 0; i < this.indicatorViews.length; i++)
      {
        // The modulo folds any page index onto the indicators: with 4 indicators, page 6 lights
        // indicator 2.
        if (i == position % this.indicatorViews.length)
          this.indicatorViews[i].setBackgroundResource(2130837613);
        else
          this.indicatorViews[i].setBackgroundResource(2130837612);
      }
    }
  }
}
