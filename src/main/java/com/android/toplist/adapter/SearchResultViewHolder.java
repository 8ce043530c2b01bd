/*
 * Per-row holder for a search result: an action button, a container layout, an image, and title
 * and subtitle texts.
 */
package com.android.toplist.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SearchResultViewHolder {
    Button actionButton;
    LinearLayout container;
    ImageView imageView;
    TextView subtitleText;
    TextView titleText;
}
