/*
 * Full-screen share menu whose optional sections are shown or hidden by flags fixed at
 * construction, with every item reporting taps through one listener. The constructor stores the
 * flags and the user name, then initPopupWindow inflates the given layout, sets the care text and
 * the visibilities, and registers this object as click listener for all ten item views. onClick
 * then forwards each tap to mPopwindowItemClickListener. The show methods toggle the window, and a
 * press on the empty root area or the menu key closes it.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.toplist.R;

/**
 * 分享团提示框
 */

public class GroupSharePopupWindow implements View.OnClickListener {

    private static final String TAG = GroupSharePopupWindow.class.getSimpleName();

    protected PopupWindow mPopupWindow = null;

    protected Context mContext;
    protected ViewGroup mMenul;
    protected GroupSharePopupWindow$IPopupwindowItemClickListener mPopwindowItemClickListener;
    protected GroupSharePopupWindow$PopupWindowDismissListener mPopupWindowDismissListener;
    private View mContentView;

    private LinearLayout mQQWeibo;
    private LinearLayout mSinaWeibo;
    private LinearLayout mWeixinPYQ;
    private LinearLayout mWeixinHY;
    private LinearLayout mGroupOwnerActionLayout;
    private RelativeLayout mDelLayout;
    private RelativeLayout mReportLayout;
    private RelativeLayout mCareLayout;
    private TextView mCareContent;
    private RelativeLayout mCalcelLayout;
    private LinearLayout mSetItemBestLayout;
    private LinearLayout mDeleteItemLayout;

    /**
     * The flags and the name must be stored before initPopupWindow runs, since it reads them while
     * building the view, which happens only once, here.
     */
    public GroupSharePopupWindow(Context context, int id, boolean isShowGroupAction, boolean isShowCareAction, String name, boolean isShowDelAction, boolean isShowReportAction) {

        this.mContext = context;
        this.mIsShowGroupAction = isShowGroupAction;
        this.mIsShowCareAction = isShowCareAction;
        this.mIsShowDelAction = isShowDelAction;
        this.mUserName = name;
        this.mIsShowReportAction = isShowReportAction;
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
     * These initialisers run before the constructor body, whatever their position in the class, so
     * the values the constructor assigns replace them before initPopupWindow reads them.
     */
    private boolean mIsShowGroupAction = false;
    private boolean mIsShowCareAction = false;
    private boolean mIsShowDelAction =  false;
    private boolean mIsShowReportAction = true;
    private String mUserName = null;

    protected PopupWindow createPopupWindow() {
        return new PopupWindow(mMenul, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    protected void initPopupWindow(int id) {
        if (mPopupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            mMenul = (ViewGroup) inflater.inflate(id, null);

            mCareContent = (TextView)mMenul.findViewById(R.id.content_care);
            // getString formats mUserName into the del_care_info string; a null name is formatted
            // as the text null.
            String contentInfo = mContext.getResources().getString(R.string.del_care_info, mUserName);
            mCareContent.setText(contentInfo);

            // The layout passed by id must contain every view looked up here; a missing one leaves
            // a null field, and the setVisibility or setOnClickListener call below then throws.
            mContentView = mMenul.findViewById(R.id.menu_Sharepopup);
            mQQWeibo = (LinearLayout) mMenul.findViewById(R.id.layout_share_QQweibo);
            mWeixinPYQ = (LinearLayout) mMenul.findViewById(R.id.layout_share_wxpyq);
            mSinaWeibo = (LinearLayout) mMenul.findViewById(R.id.layout_share_sina);
            mWeixinHY = (LinearLayout) mMenul.findViewById(R.id.layout_share_wxhy);
            mReportLayout = (RelativeLayout)mMenul.findViewById(R.id.txt_report);
            mCalcelLayout = (RelativeLayout)mMenul.findViewById(R.id.txt_cancel);
            mSetItemBestLayout = (LinearLayout)mMenul.findViewById(R.id.group_set_item_best);
            mDeleteItemLayout = (LinearLayout)mMenul.findViewById(R.id.group_delete_item);
            mCareLayout = (RelativeLayout)mMenul.findViewById(R.id.care_cancel);
            mGroupOwnerActionLayout = (LinearLayout)mMenul.findViewById(R.id.group_owner_action);
            mDelLayout = (RelativeLayout)mMenul.findViewById(R.id.txt_del);

            // GONE, unlike INVISIBLE, also frees the space, so hidden sections leave no gaps in
            // the menu.
            if (mIsShowCareAction){
                mCareLayout.setVisibility(View.VISIBLE);
            } else {
                mCareLayout.setVisibility(View.GONE);
            }

            // The set-best and delete item views are not toggled individually here; only this
            // owner-action layout is.
            if (mIsShowGroupAction){
                mGroupOwnerActionLayout.setVisibility(View.VISIBLE);
            }else {
                mGroupOwnerActionLayout.setVisibility(View.GONE);
            }

            if (mIsShowDelAction){
                mDelLayout.setVisibility(View.VISIBLE);
            } else {
                mDelLayout.setVisibility(View.GONE);
            }

            if (mIsShowReportAction){
                mReportLayout.setVisibility(View.VISIBLE);
            } else {
                mReportLayout.setVisibility(View.GONE);
            }

            // All ten item views share this object as click listener, so the item listener
            // receives the tapped view and must tell items apart, for example by its id.
            mCareLayout.setOnClickListener(this);
            mSetItemBestLayout.setOnClickListener(this);
            mDeleteItemLayout.setOnClickListener(this);
            mDelLayout.setOnClickListener(this);
            mReportLayout.setOnClickListener(this);
            mCalcelLayout.setOnClickListener(this);
            mSinaWeibo.setOnClickListener(this);
            mWeixinPYQ.setOnClickListener(this);
            mQQWeibo.setOnClickListener(this);
            mWeixinHY.setOnClickListener(this);

            // createPopupWindow is a protected hook; overriding it changes the window's size or
            // type while keeping the setup below.
            mPopupWindow = createPopupWindow();
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);

            mPopupWindow.setAnimationStyle(2131558415);
            mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

            // Lets the root hold focus in touch mode so its key listener can receive the menu key.
            mMenul.setFocusableInTouchMode(true);

            mPopupWindow.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            // Presses that no item consumes reach the root and close the window; returning false
            // leaves them unhandled.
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
                    // Fires on key down and key up alike: the down closes the window and returns
                    // true, and the up then finds the window closed.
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

    @Override
    public void onClick(View v) {
        // Taps are dropped while no listener is set.
        if(mPopwindowItemClickListener != null) {
            mPopwindowItemClickListener.onItemClick(v);
        }
    }

    public void setPopupWindowDismissListener(GroupSharePopupWindow$PopupWindowDismissListener listener) {
        this.mPopupWindowDismissListener = listener;
    }

    public void setPopupwindowItemClickListener(GroupSharePopupWindow$IPopupwindowItemClickListener itemListener) {
        this.mPopwindowItemClickListener = itemListener;
    }

    /**
     * Returns true when it opened the window under the anchor, and false when it closed the window
     * instead.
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

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow.isShowing()) {
            closePopupWindow();
        } else {
            // Clears any animation left on the content view before showing; showAsDropDown does
            // not do this.
            mContentView.clearAnimation();
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

}
