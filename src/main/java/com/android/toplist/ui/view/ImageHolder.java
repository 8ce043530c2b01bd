/*
 * Carries a single ImageView reference inside one object.
 */
package com.android.toplist.ui.view;

import android.widget.ImageView;

final class ImageHolder {
	ImageView imageView;
}
