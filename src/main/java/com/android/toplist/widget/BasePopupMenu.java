/*
 * Builds a full-screen popup menu from a layout resource and turns taps on three item views into
 * calls on one item click listener. The constructor inflates the layout and configures the
 * PopupWindow through initPopupWindow, which subclasses can reshape by overriding
 * createPopupWindow. After that the show methods act as toggles, closing the window when it is
 * already showing and opening it otherwise. The inflated root mMenul and the window mPopupWindow
 * are shared with subclasses, and a press on the root's empty area or the menu key closes the
 * window.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

public class BasePopupMenu {
    private static final String TAG = "BasePopupMenu";

    protected PopupWindow mPopupWindow = null;

    protected Context mContext;
    protected ViewGroup mMenul;
    protected BasePopupMenu$IPopupwindowItemClickListener mPopwindowItemClickListener;
    protected BasePopupMenu$PopupWindowDismissListener mPopupWindowDismissListener;


    /**
     * The layout id must name a layout whose root is a ViewGroup containing the three item views
     * looked up in initPopupWindow; the popup is fully built before the constructor returns.
     */
    public BasePopupMenu(Context context, int id) {
        this.mContext = context;
        initPopupWindow(id);
    }

    final boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void closePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Hook called once from initPopupWindow after mMenul is inflated; the default fills the whole
     * screen, so the layout decides where visible content sits and the surrounding area is still
     * part of the window.
     */
    protected PopupWindow createPopupWindow() {
        return new PopupWindow(mMenul, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Does all setup only while mPopupWindow is null, so a second call, as CategoryPopupMenu
     * makes, returns without re-inflating or adding listeners.
     */
    protected void initPopupWindow(int id) {
        if (mPopupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with no parent, so the root's own layout params are not applied; the
            // PopupWindow supplies the size instead.
            mMenul = (ViewGroup) inflater.inflate(id, null);
            // Each item view is found by numeric id and cast to LinearLayout; all three ids must
            // exist in the layout, or the setOnClickListener calls below throw.
            LinearLayout ll1 = (LinearLayout) mMenul.findViewById(2131296340);
            LinearLayout ll2 = (LinearLayout)mMenul.findViewById(2131296339);
            LinearLayout ll3 = (LinearLayout)mMenul.findViewById(2131296338);
            // The listener field is read at click time, not here, so
            // setPopupwindowItemClickListener can be called before or after construction.
            ll1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopwindowItemClickListener != null) {
                        mPopwindowItemClickListener.onItemClick(v);
                    }
                }
            });
            ll2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopwindowItemClickListener != null) {
                        mPopwindowItemClickListener.onItemClick(v);
                    }
                }
            });
            ll3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopwindowItemClickListener != null) {
                        mPopwindowItemClickListener.onItemClick(v);
                    }
                }
            });
            mPopupWindow = createPopupWindow();
            // Outside touch plus focus lets the window take key events and close on touches
            // outside its bounds.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);

            mPopupWindow.setAnimationStyle(2131558415);
            mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

            // Lets the root view hold focus in touch mode, which its OnKeyListener needs in order
            // to receive the menu key.
            mMenul.setFocusableInTouchMode(true);

            mPopupWindow.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            // Touches that no clickable child consumes fall through to the root; ACTION_DOWN there
            // closes the showing window, and false is returned so the event is not marked handled.
            mMenul.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int eventAction = event.getAction();

                    switch (eventAction) {
                        case MotionEvent.ACTION_DOWN: {
                            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                                mPopupWindow.dismiss();
                                return false;
                            }
                        }
                        break;
                    }
                    return false;
                }
            });

            mMenul.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The check runs on both key down and key up: the down dismisses and returns
                    // true, and the following up finds the window closed and returns false.
                    if (keyCode == KeyEvent.KEYCODE_MENU) {
                        if (mPopupWindow != null && mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    public void setPopupWindowDismissListener(BasePopupMenu$PopupWindowDismissListener listener) {
        this.mPopupWindowDismissListener = listener;
    }

    public void setPopupwindowItemClickListener(BasePopupMenu$IPopupwindowItemClickListener itemListener) {
        this.mPopwindowItemClickListener = itemListener;
    }

    /**
     * Toggle: returns true when this call opened the window below the anchor and false when it
     * closed an open one, so two calls in a row give true then false.
     */
    public boolean showAsDropDown(View anchor, int xoff, int yoff) {
        if (mPopupWindow.isShowing()) {
            closePopupWindow();
            return false;
        } else {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);

            return true;
        }
    }

    /**
     * Same toggle as showAsDropDown, but placed at a gravity and offset within the parent's
     * window; it reports nothing about which branch ran.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow.isShowing()) {
            closePopupWindow();
        } else {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }
}
