/*
 * Captures share arguments when a group share popup is set up, then passes them unchanged to
 * activity.share together with the tapped popup view.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.android.toplist.widget.GroupSharePopupWindow$IPopupwindowItemClickListener;

final class SharePopupClickListener4 implements GroupSharePopupWindow$IPopupwindowItemClickListener {
    private ToplistActivity activity;
    private Bitmap bitmap;
    private String title;
    private String content;
    private String desc;
    private String catId;

    SharePopupClickListener4(ToplistActivity activity, Bitmap b, String title, String content, String desc, String
            catId) {
        this.activity = activity;
        this.bitmap = b;
        this.title = title;
        this.content = content;
        this.desc = desc;
        this.catId = catId;
    }

    @Override
    public final void onItemClick(View view) {
        // The tapped view is the only argument that varies between taps. The bitmap, title,
        // content, description and category id stay the values given at construction.
        activity.share(view, this.bitmap, this.title, this.content, this.desc, this.catId);
    }
}
