/*
 * Pager whose height follows the current page: it measures that page first, then measures itself
 * with the page's height as an exact size.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PersonalInfoViewPager extends ViewPager
{
  public PersonalInfoViewPager(Context context)
  {
    super(context);
  }
  
  public PersonalInfoViewPager(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    View child = getChildAt(getCurrentItem());
    // no page attached yet: measure normally
    if (child == null)
    {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    // A height spec of size 0 with mode 0, MeasureSpec.UNSPECIFIED, lets the page report its
    // natural height at the given width.
    child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
  }
}
