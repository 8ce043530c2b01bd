/*
 * Caches one row's name and section views, stored as that row's tag.
 */
package com.android.toplist.ui.view.sortcountrylistview;

import android.widget.TextView;

final class CountryViewHolder {
	TextView nameView;
	TextView sectionView;
}
