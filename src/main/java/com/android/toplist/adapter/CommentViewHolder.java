/*
 * Per-row holder for a comment: a rounded avatar, one image view, and name, time and content text
 * views.
 */
package com.android.toplist.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.toplist.widget.RoundCornerImageView;

final class CommentViewHolder {
    RoundCornerImageView avatarImage;
    ImageView imageView;
    TextView nameText;
    TextView timeText;
    TextView contentText;
}
