/*
 * Contract for a guidance page that builds its own view.
 */
package com.android.toplist.ui.view;

import android.view.View;

public abstract interface GuidanceItemView
{
  public abstract View createView();
}
