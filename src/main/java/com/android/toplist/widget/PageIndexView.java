package com.android.toplist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots, one per page, centred in the view; the selected page's dot is drawn white and the
 * others grey.
 */
public class PageIndexView extends View {
	private int mPagerCount;
	private int mSelectedIndex;
	/** Gap between two dots, in dp. */
	private int mSpace;
	private Paint mPaint;

	public PageIndexView(Context context) {
		super(context);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public PageIndexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	/**
	 * count dots with space dp between them; the first is selected.
	 */
	public void initIndexView(int count, int space) {
		mPagerCount = count;
		mSpace = space;
		mSelectedIndex = 0;
		invalidate();
	}

	public void selectedIndexView(int index) {
		mSelectedIndex = index;
		invalidate();
	}

	public int getPagerCount() {
		return mPagerCount;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mPagerCount <= 0) {
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		float radius = 3 * density;
		float step = 2 * radius + mSpace * density;
		float x = (getWidth() - (mPagerCount - 1) * step) / 2;
		float y = getHeight() / 2f;
		for (int i = 0; i < mPagerCount; i++) {
			mPaint.setColor(i == mSelectedIndex ? 0xffffffff : 0xff999999);
			canvas.drawCircle(x + i * step, y, radius, mPaint);
		}
	}
}
