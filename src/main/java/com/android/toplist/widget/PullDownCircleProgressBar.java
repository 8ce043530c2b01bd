package com.android.toplist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * View whose arc state ProgressArcState holds; no screen uses it.
 */
public class PullDownCircleProgressBar extends View {

	public PullDownCircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
