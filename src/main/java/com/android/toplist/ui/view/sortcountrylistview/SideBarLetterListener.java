/*
 * Scrolls the country list to the first row of the letter touched on the side bar; when no row has
 * that section letter, getPositionForSection returns -1 and the list stays where it is.
 */
package com.android.toplist.ui.view.sortcountrylistview;

import com.android.toplist.ui.view.sortcountrylistview.SideBar.OnTouchingLetterChangedListener;

final class SideBarLetterListener implements OnTouchingLetterChangedListener {
	private CountryCodeActivity activity;

	SideBarLetterListener(CountryCodeActivity activity) {

		this.activity = activity;

	}

	@Override
	public final void onTouchingLetterChanged(String s) {
		// 该字母首次出现的位置
		int position = activity.adapter.getPositionForSection(s.charAt(0));
		if (position != -1) {
			activity.sortListView.setSelection(position);
		}

	}
}
