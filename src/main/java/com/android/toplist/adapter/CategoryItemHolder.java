/*
 * Per-row holder keeping a row's action button, two image views and three text views together.
 */
package com.android.toplist.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class CategoryItemHolder {
    Button actionButton;
    ImageView imageView;
    TextView priceText;
    TextView subtitleText;
    ImageView thumbImage;
    TextView titleText;
}
