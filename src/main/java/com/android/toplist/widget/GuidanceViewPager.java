/*
 * ViewPager whose touch handling can be turned off entirely or limited to events other than drags,
 * and whose public page-change setter adds to a list instead of replacing. The constructor
 * registers mPageListener directly on ViewPager, so that object is the listener ViewPager itself
 * calls.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class GuidanceViewPager extends ViewPager {
    private static final String TAG = "CustomViewPager";

    private boolean mScrollable = true;
    private boolean mTouchable = true;

    List<OnPageChangeListener> mOnPageChangeListeners;

    private PageListener mPageListener = new PageListener(this, (byte) 0);

    public GuidanceViewPager(Context context, AttributeSet attrs) {
        super( context, attrs );

        // Calling super bypasses the override below, so mPageListener is not added to
        // mOnPageChangeListeners.
        super.setOnPageChangeListener( mPageListener );
    }

    /**
     * Creates the list on first use; duplicates and null are added as given.
     */
    private void addOnPageChangeListener(OnPageChangeListener listener) {
        if( mOnPageChangeListeners == null ) {
            mOnPageChangeListeners = new ArrayList<OnPageChangeListener>();
        }
        mOnPageChangeListeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent( MotionEvent ev ) {
        // When not touchable the pager never intercepts, so children keep every event, and
        // onTouchEvent below declines them too.
        if( !mTouchable ) {
            return false;
        }

        // Masking drops the pointer-index bits before the action is compared.
        int action = ev.getAction()& MotionEvent.ACTION_MASK;
        // With scrolling off only move events are refused; down and up still reach ViewPager.
        if( !mScrollable && action==MotionEvent.ACTION_MOVE) {
            return false;
        }

        //判定事件是否被拦截,是否仍然交给子控件处理
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent( MotionEvent ev ) {
        if( !mTouchable ) {
            return false;
        }

        int action = ev.getAction()& MotionEvent.ACTION_MASK;
        if( !mScrollable && action == MotionEvent.ACTION_MOVE ) {
            return false;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Adds to the list instead of replacing; ViewPager itself keeps calling only
        // mPageListener.
        addOnPageChangeListener(listener);
    }

    public void setScrollable( boolean scrollable ) {
        this.mScrollable = scrollable;
    }

    public void setTouchable( boolean touchable ) {
        this.mTouchable = touchable;
    }
}
