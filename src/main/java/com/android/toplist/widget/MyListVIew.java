/*
 * List that pages one position per vertical swipe. On release, a drag of more than 20 px down
 * moves nowpos back and one of more than 20 px up moves it forward. It then smooth-scrolls so that
 * position sits mHeight pixels below the top; other touches go to ListView.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListVIew extends ListView {
	private int nowpos = 0;
	private float lastY;

	public MyListVIew(Context context) {
		super(context);
	}

	public MyListVIew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListVIew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean isTouched = false;
		// Example: a 1000 px list at density 2 gives (1000 - 932) / 2 = 34 px from the top.
		int mHeight = (int) ((getHeight() - 466 * getResources()
				.getDisplayMetrics().density) / 2);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// At position 0, a release at the same whole-pixel y as the press returns false and
			// skips ListView handling.
			if (nowpos == 0 && (int) ev.getY() == (int) lastY) {
				return false;
			}

			Log.e("dingyi", "nowpos: " + nowpos);
			if (ev.getY() - lastY > 20) {
				if (nowpos > 0) {
					nowpos--;
				} else {
					nowpos = 0;
				}
				smoothScrollToPositionFromTop(nowpos, mHeight);
				return true;
			} else if (ev.getY() - lastY < -20) {
				// Clamped to getCount() - 2, so with 5 items forward swipes stop at position 3.
				if (nowpos < getCount() - 2) {
					nowpos++;
				} else {
					nowpos = getCount() - 2;
				}
				smoothScrollToPositionFromTop(nowpos, mHeight);
				return true;
			}
			break;
		}
		isTouched = super.onTouchEvent(ev);
		return isTouched;
	}

	public void resetListView() {
		nowpos = 0;
	}
}
