// Stand-in for the kankan wheel widget's WheelView: a vertical picker showing its adapter's items,
// the current one in the middle row. Dragging moves the current item one row per row height
// dragged; each change of the current item (by drag or setCurrentItem) is reported to the
// changing listeners. Shadows fade the rows around the middle one.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class WheelView extends View {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean drawShadows = true;
    private float lastY;
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (36 * density);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, itemsCount() - 1));
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item; an index outside the adapter's items is ignored. */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= itemsCount() || index == currentItem) {
            return;
        }
        currentItem = index;
        invalidate();
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.a(this, index);
        }
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : visibleItems * itemHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * The kankan widget scrolls by the pixel, flings, and settles on the nearest item when the
     * finger lifts. Here the current item only steps by whole rows while the finger moves, and
     * lifting the finger does nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastY - event.getY();
                lastY = event.getY();
                int rows = (int) (dragged / itemHeight);
                if (rows != 0) {
                    dragged -= rows * itemHeight;
                    setCurrentItem(Math.max(0, Math.min(currentItem + rows, itemsCount() - 1)));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int middle = getHeight() / 2;
        for (int row = -visibleItems / 2; row <= visibleItems / 2; row++) {
            CharSequence text = adapter == null ? null : adapter.getItemText(currentItem + row);
            if (text == null) {
                continue;
            }
            // The kankan widget draws shadow gradients over the top and bottom of the wheel. Here
            // the shadow setting only greys the text of every row but the middle one.
            textPaint.setColor(row == 0 || !drawShadows ? Color.BLACK : Color.GRAY);
            float baseline = middle + row * itemHeight - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(text.toString(), getWidth() / 2f, baseline, textPaint);
        }
    }
}
