/*
 * ViewPager page positions of the four profile tabs, used by switchTab and createFragment.
 */
package com.android.toplist.ui.view;

public interface PersonalInfoActivity$TabIndex
{
  public static final int TAB_FANSLIST = 3;
  public static final int TAB_FAVLIST = 0;
  public static final int TAB_FOCUSLIST = 2;
  public static final int TAB_SHARELIST = 1;
}
