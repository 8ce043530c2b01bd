/*
 * Callback contract that receives the tapped delete or cancel row.
 */
package com.android.toplist.widget;

import android.view.View;

public interface CommentDeletePopupWindow$IPopupwindowItemClickListener {
        public void onItemClick(View v);
    }
