/*
 * Popup as wide as the screen and as tall as a given anchor view, inflated from
 * R.layout.team_show_dialog. Its three item views and an anchor image all report taps through one
 * listener. Everything is built in the constructor; showAtLocation then toggles the window. The
 * window closes through hidePopupWindow, a press on the empty root area or a released menu key.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.android.toplist.R;

public class GroupShowPopupWindow {

    private Context context;
    private ViewGroup menuView;
    PopupWindow popupWindow = null;
    protected GroupShowPopupWindow$IPopupwindowItemClickListener itemClickListener;
    private LinearLayout firstItemLayout;
    private LinearLayout secondItemLayout;
    private LinearLayout thirdItemLayout;
    /**
     * Kept only so its measured height can be read when the window is created.
     */
    private View anchorView;

    private static final String TAG = GroupShowPopupWindow.class.getSimpleName();

    /**
     * 构造函数
     *
     * @param context 父类上下文
     */
    public GroupShowPopupWindow(Context context, int viewId, Bitmap bitmap, View anchor) {

        this.context = context;
        this.anchorView = anchor;

        // Fields are initialised before the constructor body, so popupWindow is null here and the
        // block always runs.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            menuView = (ViewGroup) inflater.inflate(R.layout.team_show_dialog, null);
            menuView.findViewById(R.id.menu_relative_layout);
            // The item views are found by numeric id and cast to LinearLayout; the layout must
            // contain all three.
            firstItemLayout = (LinearLayout) menuView.findViewById(2131296713);
            secondItemLayout = (LinearLayout)menuView.findViewById(2131296712);
            thirdItemLayout = (LinearLayout)menuView.findViewById(2131296711);
            thirdItemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(v);
                    }
                }
            });

            // The anchor image is one more tappable item and goes to the same listener.
            ImageView anchorImg = (ImageView)menuView.findViewById(R.id.img_anchor);
            // The background is set on the root view, not on the PopupWindow, so it is drawn
            // inside the window's bounds.
            menuView.setBackgroundResource(R.drawable.bg_team_share_dialog);

            firstItemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(v);
                    }
                }
            });
            secondItemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(v);
                    }
                }
            });
            anchorImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(v);
                    }
                }
            });

            // The height is read once, now: an anchor not yet measured reports 0, and later size
            // changes of the anchor do not resize the window.
            popupWindow = new PopupWindow(menuView, LayoutParams.MATCH_PARENT, anchorView.getMeasuredHeight());

            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Numeric animation style id shared with the other popups in this package.
            popupWindow.setAnimationStyle(2131558415);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            // Lets menuView hold focus in touch mode so its key listener receives the menu key.
            menuView.setFocusableInTouchMode(true);

            popupWindow.setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss() {
                }
            });

            // A press not consumed by an item lands on the root and closes the window; returning
            // false leaves it unhandled.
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
                    // Only the release closes the window; the key down returns false and is passed
                    // on.
                    if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });

            // A PopupWindow keeps a single dismiss listener, so this replaces the one set above.
            popupWindow.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * 隐藏菜单
     */
    public final void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Toggles the menu; when opening, it is always placed at the bottom of the parent.
     */
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow.isShowing()) {
            hidePopupWindow();
        } else {
            // The offsets are 0,0, so the gravity, x and y arguments have no effect.
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public final void setItemClickListener(GroupShowPopupWindow$IPopupwindowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
