/*
 * ViewPager that sizes its height to the page currently selected instead of to the parent's height
 * limit.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CustomViewPager extends ViewPager {
 
    public CustomViewPager(Context context) {
        super(context);
    }
 
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
 
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the child at the current item's index with an unbounded height to get its
        // natural height, then fixes the pager to that height: a child measuring 480 px yields an
        // EXACTLY 480 spec. With no such child, the incoming spec is used unchanged.
        View tempView = getChildAt(getCurrentItem());
        if (tempView != null) {
                tempView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(tempView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
