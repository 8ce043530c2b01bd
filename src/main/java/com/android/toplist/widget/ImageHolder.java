/*
 * Keeps the icon view of one grid cell, so that a recycled cell skips findViewById.
 */
package com.android.toplist.widget;

import android.widget.ImageView;

final class ImageHolder {
  ImageView icon;
}
