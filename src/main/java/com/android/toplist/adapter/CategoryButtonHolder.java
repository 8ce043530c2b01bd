/*
 * Per-row holder keeping one Button reference for a category list row.
 */
package com.android.toplist.adapter;

import android.widget.Button;

final class CategoryButtonHolder {
    Button button;
}
