/*
 * Holds one ImageView reference and has no behavior of its own.
 */
package com.android.toplist.ui.view;

import android.widget.ImageView;

final class ImageViewHolder {
    ImageView imageView;
}
