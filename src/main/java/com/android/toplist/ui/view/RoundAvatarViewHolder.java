/*
 * Holds a cell's round avatar and name views for reuse.
 */
package com.android.toplist.ui.view;

import android.widget.TextView;

import com.android.toplist.widget.RoundCornerImageView;

final class RoundAvatarViewHolder {
    RoundCornerImageView avatarView;
    TextView nameView;
}
