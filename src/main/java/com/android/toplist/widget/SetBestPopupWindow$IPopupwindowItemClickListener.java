/*
 * Callback through which the window reports the chosen best type's id.
 */
package com.android.toplist.widget;

public abstract interface SetBestPopupWindow$IPopupwindowItemClickListener {
	  public abstract void onItemSelected(String bestTypeId);
}
