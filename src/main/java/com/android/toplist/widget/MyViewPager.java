/*
 * Pager that, when dispatch mode is on, decides on each move whether its parent may intercept the
 * gesture. Mostly horizontal drags keep the parent out, and mostly vertical ones hand the gesture
 * back. Every event still goes to ViewPager afterwards.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.toplist.util.Logger;

public class MyViewPager extends ViewPager {
	private float mInitialMotionX;
	private float mInitialMotionY;
	private static final float limit = 5.0f;
	private boolean mIsDispatch = false;

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		Logger.e("View", "-toHandle-dispatchTouchEvent--" + ev.getAction());
		if (mIsDispatch) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mInitialMotionX = ev.getX();
				mInitialMotionY = ev.getY();

				// 请求父控件不要拦截Touch事件
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				// Horizontal minus vertical travel since the press. Example: dx 12 and dy 4 give
				// 8, which keeps the parent out, while dx 3 and dy 10 give -7, which lets it
				// intercept; exactly 0 also keeps it out.
				float value = Math.abs(ev.getX() - mInitialMotionX)
						- Math.abs(ev.getY() - mInitialMotionY);

				if (value >= limit || value == 0) {
					// 请求父控件不要拦截Touch事件
					getParent().requestDisallowInterceptTouchEvent(true);
				} else {
					// 请求父控件拦截Touch事件
					getParent().requestDisallowInterceptTouchEvent(false);
				}
				break;
			case MotionEvent.ACTION_CANCEL:

				// 请求父控件不要拦截Touch事件
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			default:
				break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Off by default; when off, dispatchTouchEvent never calls requestDisallowInterceptTouchEvent.
	 */
	public void setDispatchMode(boolean b) {
		mIsDispatch = b;
	}
}
