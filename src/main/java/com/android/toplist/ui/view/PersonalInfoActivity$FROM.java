/*
 * Integer codes carried in EXTRA_FROM that tell PersonalInfoActivity where it was opened from.
 */
package com.android.toplist.ui.view;

public interface PersonalInfoActivity$FROM
{
  public static final int FROM_MY_INFO = 1;
  public static final int FROM_TOP_LIST = 0;
}
