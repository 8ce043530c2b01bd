/*
 * Full-screen two-item popup inflated from R.layout.team_share_dialog, whose delete and cancel
 * rows both report taps through one item click listener. Everything is built in the constructor;
 * show then toggles the window. The window closes through dismiss, a press on the empty root area
 * or a released menu key. The listener tells the rows apart by the view it receives.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;

import com.android.toplist.R;

public class CommentDeletePopupWindow {

    private Context context;
    private ViewGroup menuView;
    /**
     * Package-private, so other code in this package can reach the window directly.
     */
    PopupWindow popupWindow = null;
    protected CommentDeletePopupWindow$IPopupwindowItemClickListener itemClickListener;

    private static final String TAG = CommentDeletePopupWindow.class.getSimpleName();

    /**
     * 构造函数
     *
     * @param context 父类上下文
     */
    public CommentDeletePopupWindow(Context context) {

        this.context = context;
        // Fields are initialised before the constructor body runs, so popupWindow is always null
        // here and the block always executes.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            menuView = (ViewGroup) inflater.inflate(R.layout.team_share_dialog, null);
            
            // Both rows are cast to RelativeLayout; the layout must contain txt_del and txt_cancel
            // as RelativeLayouts.
            RelativeLayout topLayout = (RelativeLayout) menuView.findViewById(R.id.txt_del);
            RelativeLayout cancel =(RelativeLayout)menuView.findViewById(R.id.txt_cancel);
            topLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(v);
                    }
                }
            });
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(v);
                    }
                }
            });

            // Sized to the whole screen, so the area around the visible rows is part of the window
            // and its taps reach menuView's touch listener.
            popupWindow = new PopupWindow(menuView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // The animation style comes from a numeric resource id, the same one the other popups
            // in this package use.
            popupWindow.setAnimationStyle(2131558415);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            // Lets menuView hold focus in touch mode so its key listener can receive the menu key.
            menuView.setFocusableInTouchMode(true);

            popupWindow.setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss() {
                }
            });

            // A press that no child consumes lands on the root and closes the window; returning
            // false leaves the event unhandled.
            menuView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int eventAction = event.getAction();

                    switch(eventAction) {
                        case MotionEvent.ACTION_DOWN: {
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                                return false;

                            }
                        }break;
                    }
                    return false;
                }
            });

            menuView.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key release closes the window; the key down is passed on by
                    // returning false.
                    if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 隐藏菜单
     */
    public final void dismiss() {
        // Does nothing when the window is not showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Toggles the menu; when opening, it is always placed at the bottom of the parent.
     */
    public final void show(View parent, int gravity, int x, int y) {
        // The offsets are always 0,0, so the gravity, x and y arguments have no effect.
        if (popupWindow.isShowing()) {
            dismiss();
        } else {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * The listener is read at click time, so it can be set or replaced at any point after
     * construction.
     */
    public final void setItemClickListener(CommentDeletePopupWindow$IPopupwindowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
