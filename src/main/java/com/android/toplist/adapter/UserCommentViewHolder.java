/*
 * Per-row holder for a user's comment: avatar and content images, a container layout, and name,
 * time and content text views.
 */
package com.android.toplist.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class UserCommentViewHolder {
    ImageView avatarImage;
    LinearLayout container;
    TextView contentText;
    ImageView imageView;
    TextView nameText;
    TextView timeText;
}
