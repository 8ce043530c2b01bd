// Stand-in for Android-PullToRefresh's PullToRefreshBase: a view wrapping a scrollable view. A drag
// down while the view is at its top (PULL_FROM_START) or up while it is at its end (PULL_FROM_END),
// farther than a quarter of the height, starts a refresh: a progress bar shows at that edge and the
// OnRefreshListener2 is called, a() for the start and b() for the end (the obfuscated names the code
// implements). onRefreshComplete hides the bar.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void a();

        void b();
    }

    private final T refreshableView;
    private final ProgressBar startIndicator;
    private final ProgressBar endIndicator;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private int pullDirection;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        startIndicator = new ProgressBar(context);
        endIndicator = new ProgressBar(context);
        refreshableView = createRefreshableView(context);
        startIndicator.setVisibility(GONE);
        endIndicator.setVisibility(GONE);
        addView(startIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(endIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        startIndicator.setVisibility(GONE);
        endIndicator.setVisibility(GONE);
    }

    /** -1 for a pull down from the start, 1 for a pull up from the end, 0 for none. */
    private int pullAllowed(float dy) {
        if (dy > touchSlop && mode != Mode.PULL_FROM_END && !refreshableView.canScrollVertically(-1)) {
            return -1;
        }
        if (dy < -touchSlop && mode != Mode.PULL_FROM_START && !refreshableView.canScrollVertically(1)) {
            return 1;
        }
        return 0;
    }

    private boolean trackPull(MotionEvent ev) {
        if (listener == null || refreshing) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0) {
                    pullDirection = pullAllowed(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pullDirection != 0 && Math.abs(dy) > getHeight() / 4f && dy * pullDirection < 0) {
                    refreshing = true;
                    if (pullDirection < 0) {
                        startIndicator.setVisibility(VISIBLE);
                        listener.a();
                    } else {
                        endIndicator.setVisibility(VISIBLE);
                        listener.b();
                    }
                }
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                pullDirection = 0;
                break;
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackPull(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasPulling = pullDirection != 0;
        boolean down = ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        return trackPull(ev) || wasPulling || (down && listener != null && !refreshing);
    }
}
