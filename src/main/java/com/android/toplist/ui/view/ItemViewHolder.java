/*
 * Groups references to one list row's title, subtitle, image, time and root layout views.
 */
package com.android.toplist.ui.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ItemViewHolder {
    TextView titleView;
    TextView subtitleView;
    ImageView imageView;
    TextView timeView;
    RelativeLayout rootLayout;
}
