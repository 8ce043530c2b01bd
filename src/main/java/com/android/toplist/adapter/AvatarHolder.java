/*
 * Bundles one rounded-corner avatar image view in a single package-private object.
 */
package com.android.toplist.adapter;

import com.android.toplist.widget.RoundCornerImageView;

final class AvatarHolder
{
  RoundCornerImageView avatar;
}
