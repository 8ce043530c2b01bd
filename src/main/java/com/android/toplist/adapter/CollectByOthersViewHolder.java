/*
 * Per-row holder for one collected-by-others entry: a rounded avatar, a container layout, an image
 * view and three text views.
 */
package com.android.toplist.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.toplist.widget.RoundCornerImageView;

final class CollectByOthersViewHolder {
    RoundCornerImageView avatarImage;
    LinearLayout container;
    TextView contentText;
    ImageView imageView;
    TextView nameText;
    TextView timeText;
}
