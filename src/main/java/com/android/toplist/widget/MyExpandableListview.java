/*
 * Expandable list whose collapseGroup returns true without calling the superclass, so groups are
 * never collapsed through it, while expanding works as usual.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.widget.ExpandableListView;

public class MyExpandableListview extends ExpandableListView {

	public MyExpandableListview(Context context) {
		super(context);
	}

	@Override
	public boolean collapseGroup(int groupPos) {

		return true;
	}

	@Override
	public boolean expandGroup(int groupPos) {

		return super.expandGroup(groupPos);
	}
}
