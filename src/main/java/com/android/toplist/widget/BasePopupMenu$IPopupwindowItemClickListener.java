/*
 * Callback contract that receives the view of a tapped menu item.
 */
package com.android.toplist.widget;

import android.view.View;

public interface BasePopupMenu$IPopupwindowItemClickListener {
        public void onItemClick(View v);
    }
