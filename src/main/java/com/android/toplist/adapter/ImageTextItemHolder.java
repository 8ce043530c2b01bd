/*
 * Per-row holder: badge image, main image, title and subtitle text.
 */
package com.android.toplist.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextItemHolder {
    ImageView badgeImage;
    ImageView imageView;
    TextView subtitleText;
    TextView titleText;
}
