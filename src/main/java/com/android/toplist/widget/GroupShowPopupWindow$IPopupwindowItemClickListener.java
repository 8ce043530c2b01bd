/*
 * Callback contract that receives the tapped item or anchor image view.
 */
package com.android.toplist.widget;

import android.view.View;

public interface GroupShowPopupWindow$IPopupwindowItemClickListener {
        public void onItemClick(View v);
    }
