/*
 * Groups references to one recommendation row's count text, image and price text views.
 */
package com.android.toplist.ui.view;

import android.widget.ImageView;
import android.widget.TextView;

final class RecommendViewHolder {
    TextView rankText;
    ImageView image;
    TextView priceText;
}
