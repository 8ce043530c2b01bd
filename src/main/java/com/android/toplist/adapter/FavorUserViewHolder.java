package com.android.toplist.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.android.toplist.widget.RoundCornerImageView;

/**
 * Groups an avatar image, two text views and an action button in one object.
 */
final class FavorUserViewHolder
{
  RoundCornerImageView avatar;
  TextView nameText;
  TextView infoText;
  Button actionButton;
}
