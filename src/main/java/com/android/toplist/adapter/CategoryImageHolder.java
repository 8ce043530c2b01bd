/*
 * Per-row holder grouping four image views and one button for a category row.
 */
package com.android.toplist.adapter;

import android.widget.Button;
import android.widget.ImageView;

final class CategoryImageHolder {
    ImageView badgeImage;
    Button button;
    ImageView coverImage;
    ImageView extraImage;
    ImageView iconImage;
}
