/*
 * Grid view that measures its height with a size far beyond any screen, so it takes the full
 * height of its rows rather than a bounded height.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {
	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 0x80000000 is MeasureSpec.AT_MOST; the width spec passes through unchanged.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec
				.makeMeasureSpec(536870911, 0x80000000));
	}
}
