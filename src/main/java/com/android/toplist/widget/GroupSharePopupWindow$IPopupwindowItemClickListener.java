/*
 * Callback contract that receives the tapped share menu item view.
 */
package com.android.toplist.widget;

import android.view.View;

public interface GroupSharePopupWindow$IPopupwindowItemClickListener {
        public void onItemClick(View v);
    }
