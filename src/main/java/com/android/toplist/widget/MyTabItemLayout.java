/*
 * Tab item built entirely in code: a vertical layout with a count text over a label text, both
 * wrap-sized and centered horizontally, at 16 and 13 sp. setChecked switches both texts between
 * two color resources. The setters only change text, so they work as soon as the constructor
 * returns.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyTabItemLayout extends LinearLayout
{
  private TextView mContent;
  private TextView mCount;
  private Context mContext;
  
  public MyTabItemLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.mContext = context;
    initView();
  }
  
  private void initView()
  {
    // -2 is WRAP_CONTENT for both width and height.
    setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    setOrientation(LinearLayout.VERTICAL);
    this.mCount = new TextView(this.mContext);
    this.mContent = new TextView(this.mContext);
    this.mCount.setTextSize(16.0F);
    this.mContent.setTextSize(13.0F);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
    // Gravity value 1 is Gravity.CENTER_HORIZONTAL; this one params object is shared by both text
    // views.
    layoutParams.gravity = 1;
    this.mCount.setLayoutParams(layoutParams);
    this.mContent.setLayoutParams(layoutParams);
    // Unchecked color; setChecked(false) restores this same resource.
    this.mCount.setTextColor(this.mContext.getResources().getColor(2131230741));
    this.mContent.setTextColor(this.mContext.getResources().getColor(2131230741));
    // Added in this order, so the count is drawn above the label.
    addView(this.mCount);
    addView(this.mContent);
  }
  
  public void setChecked(boolean checked)
  {
    if (checked)
    {
      this.mCount.setTextColor(this.mContext.getResources().getColor(2131230746));
      this.mContent.setTextColor(this.mContext.getResources().getColor(2131230746));
    }
    else
    {
      this.mCount.setTextColor(this.mContext.getResources().getColor(2131230741));
      this.mContent.setTextColor(this.mContext.getResources().getColor(2131230741));
    }
  }
  
  public void setContent(String content)
  {
    this.mContent.setText(content);
  }
  
  public void setCount(long count)
  {
    this.mCount.setText(String.valueOf(count));
  }
  
  public void setCount(String count)
  {
    this.mCount.setText(count);
  }
}
