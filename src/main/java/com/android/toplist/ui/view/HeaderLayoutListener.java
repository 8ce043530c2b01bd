/*
 * After the bottom list is laid out, adds an empty header sized from the list's height and a fixed
 * 230 px footer, then attaches the adapter.
 */
package com.android.toplist.ui.view;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private ToplistActivity activity;

    HeaderLayoutListener(ToplistActivity activity) {
        this.activity = activity;
    }

    public final void onGlobalLayout() {
        int height = this.activity.mBottom.getHeight();
        // Example: with a height of 1000 px and density 2, offset = (1000 − 932) / 2 = 34, so the
        // header's minimum width and height are 966 px.
        int offset = (int) ((height - 466.0F * this.activity.getResources().getDisplayMetrics().density) / 2.0F);
        ImageView headerView = new ImageView(this.activity);
        headerView.setMinimumWidth(height - offset);
        headerView.setMinimumHeight(height - offset);
        this.activity.mBottom.addHeaderView(headerView);
        ImageView footerView = new ImageView(this.activity);
        footerView.setMinimumWidth(230);
        footerView.setMinimumHeight(230);
        this.activity.mBottom.addFooterView(footerView);
        // Removing the listener makes this run on the first layout pass only, so the header and
        // footer are not added again.
        this.activity.mBottom.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.activity.mBottom.setAdapter(this.activity.mAdapter);
    }
}
