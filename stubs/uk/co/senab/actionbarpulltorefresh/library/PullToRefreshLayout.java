// Stand-in for ActionBar-PullToRefresh's PullToRefreshLayout: a layout around pullable content.
// Dragging down while the content is at its top, far enough (a quarter of the layout's height),
// starts a refresh: the layout shows a bar across its top and calls the listener it was set up
// with. setRefreshing shows or hides the bar without calling it, setRefreshComplete ends the refresh.
package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class PullToRefreshLayout extends FrameLayout {

    OnRefreshListener listener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;
    private final int touchSlop;
    private final Paint barPaint = new Paint();

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barPaint.setColor(Color.rgb(0x33, 0xb5, 0xe5));
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    public void setRefreshComplete() {
        setRefreshing(false);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private boolean contentAtTop() {
        return getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1);
    }

    private boolean trackPull(MotionEvent ev) {
        if (listener == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && ev.getY() - downY > touchSlop && contentAtTop()) {
                    pulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling && ev.getY() - downY > getHeight() / 4f) {
                    setRefreshing(true);
                    listener.a();
                }
                pulling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
        }
        return pulling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackPull(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasPulling = pulling;
        boolean down = ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        return trackPull(ev) || wasPulling || (down && listener != null && !refreshing);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // While refreshing, this stub draws only a plain 4dp bar along the layout's own top edge;
        // the library instead shows its header view over the action bar, through its header
        // transformer, rather than drawing anything in the layout itself.
        if (refreshing) {
            canvas.drawRect(0, 0, getWidth(), 4 * getResources().getDisplayMetrics().density, barPaint);
        }
    }
}
