/*
 * Places children in a grid of fixed-size cells, filling each row left to right and centring every
 * child in its cell. Measuring limits each child to at most one cell and sizes the grid for at
 * least three cells. The setters store a cell size and request a new layout.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.android.toplist.util.Logger;

public class FixedGridLayout extends ViewGroup {

	int mCellWidth;

	int mCellHeight;

	public FixedGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cellWidth = mCellWidth;
		int cellHeight = mCellHeight;

		// Column count is the layout width divided by the cell width: 300 px wide with 100-px
		// cells gives 3 columns.
		int columns = (r - l) / cellWidth;
		if (columns < 0) {
			columns = 1;
		}

		int x = 0;
		int y = 0;

		int count = getChildCount();
		int colCount = 0;

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int childW = child.getMeasuredWidth();
			int childH = child.getMeasuredHeight();

			// Centring: an 80 x 40 child in a 100 x 50 cell is offset by 10 px on each axis.
			int cL = x + (cellWidth - childW) / 2;
			int cT = y + (cellHeight - childH) / 2;
			child.layout(cL, cT, cL + childW, cT + childH);
			// After the last column, wrap back to x 0 and move down one cell height.
			if (colCount >= columns - 1) {
				colCount = 0;
				x = 0;
				y += cellHeight;
			} else {
				colCount++;
				x += cellWidth;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		Logger.e("View", "-widthMeasureSpec=" + widthMeasureSpec
				+ "-heightMeasureSpec=" + heightMeasureSpec);

		int cellWidthSpec = MeasureSpec.makeMeasureSpec(mCellWidth,
				MeasureSpec.AT_MOST);
		int cellHeightSpec = MeasureSpec.makeMeasureSpec(mCellHeight,
				MeasureSpec.AT_MOST);

		int count = getChildCount();
		for (int i = 0; i < count; i++) {

			View child = getChildAt(i);
			child.measure(cellWidthSpec, cellHeightSpec);
		}

		// With 5 children and 100 x 50 cells the grid asks for 500 x 250, and with 2 children it
		// still asks for 3 cells; resolveSize then fits these to the parent's limits.
		if (count <= 3) {
			count = 3;
		}

		widthMeasureSpec = resolveSize(mCellWidth * count, widthMeasureSpec);
		heightMeasureSpec = resolveSize(count * mCellHeight, heightMeasureSpec);
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	public void setCellHeight(int px) {
		mCellHeight = px;
		requestLayout();
	}

	public void setCellWidth(int px) {
		mCellWidth = px;
		requestLayout();
	}

}
