/*
 * Callback that receives whichever popup view was clicked.
 */
package com.android.toplist.widget;

import android.view.View;

public abstract interface ShowPopupWindow$IPopupwindowItemClickListener {
	  public abstract void onItemClick(View v);
}
