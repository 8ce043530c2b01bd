/*
 * List view that measures its height under MeasureSpec.AT_MOST (0x80000000) with a size far beyond
 * any screen, so it reports the height of its items instead of a bounded height to scroll within;
 * the width spec passes through.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MyListViewInScrollview extends ListView {

	public MyListViewInScrollview(Context context) {
		super(context);
	}

	public MyListViewInScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListViewInScrollview(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, View.MeasureSpec
				.makeMeasureSpec(536870911, 0x80000000));
	}
}
