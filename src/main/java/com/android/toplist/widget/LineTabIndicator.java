/*
 * Places an indicator view under one of mTabCount equal slots and slides it between them.
 * onFinishInflate finds the child with id indicator. Each onLayout stores the width and calls
 * initTabPosition, which derives the slot width and centering offset and places the indicator at
 * offset plus index times step. moveTab animates a relative slide over 200 ms, while initIndex and
 * layout passes jump straight to a slot.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.android.toplist.R;

public class LineTabIndicator extends RelativeLayout {
	private View mTabIndicator;
	private int mTabCount;
	private int mWidth;
	private static final int DIVIDER_WIDTH = 0;
	private static final String TAG = "MoveTabHost";
	int mOffset;
	int mMoveStep;
	int mCurrentIndex;

	public LineTabIndicator(Context context) {
		super(context);
	}

	public LineTabIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public LineTabIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public void init(Context context, AttributeSet attrs) {

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.LineTabIndicator);
		// Reads the first styleable attribute as the tab count, defaulting to 1.
		mTabCount = typedArray.getInt(0, 1);
		typedArray.recycle();
	}

	public void initIndex(int index) {
		mCurrentIndex = index;
		setIndicatorPos(mOffset + mCurrentIndex * mMoveStep);
	}

	public void initTabPosition() {

		int indicatrWidth = mTabIndicator.getWidth();
		// Example: 1080 px wide, 3 tabs and a 120 px indicator give a slot of 360 and an offset of
		// (360 - 120) / 2 = 120, so tab 2 sits at 120 + 2 * 360 = 840.
		int width = (mWidth - (mTabCount - 1) * DIVIDER_WIDTH) / mTabCount;
		mOffset = (width - indicatrWidth) / 2;
		mMoveStep = width;

		setIndicatorPos(mOffset + mCurrentIndex * mMoveStep);

	}

	public void moveAnim(int from, int to, long duration) {

		TranslateAnimation anim = new TranslateAnimation(from, to, 0, 0);
		anim.setDuration(duration);
		anim.setFillAfter(true);

		anim.setAnimationListener(new IndicatorAnimationListener(this));
		mTabIndicator.startAnimation(anim);
	}

	public void moveTab(int index) {

		if (mCurrentIndex != index) {

			// The distance is relative to the current slot: going from tab 1 to tab 3 with a 360
			// px step animates from 0 to 720.
			int step = (index - mCurrentIndex) * mMoveStep;
			mCurrentIndex = index;
			moveAnim(0, step, 200);
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		mTabIndicator = findViewById(R.id.indicator);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {

		super.onLayout(changed, left, top, right, bottom);

		mWidth = right - left;
		initTabPosition();
	}

	public void setIndicatorPos(int x) {

		// Any kept translation is cleared first, so a finished fillAfter animation does not offset
		// the new layout position a second time.
		mTabIndicator.clearAnimation();

		mTabIndicator.layout(x, mTabIndicator.getTop(),
				x + mTabIndicator.getWidth(), mTabIndicator.getBottom());
	}
}
