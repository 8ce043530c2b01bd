/*
 * Adds slide animations to the base popup: opening starts an enter animation on the inner content
 * view before the window is shown, and closing plays an exit animation and dismisses the window
 * only once that animation's duration has passed. The content view is taken from the layout the
 * base constructor inflated, so that layout must contain R.id.menu_Sharepopup. updateBg swaps the
 * window background, including on a window already on screen.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.toplist.R;

public class CategoryPopupMenu extends BasePopupMenu implements View.OnClickListener{
    private static final String TAG = "CategoryPopupMenu";
    protected View mContentView;

    public CategoryPopupMenu(Context context, int id) {
        super( context,  id);

        // The base constructor already built the window, so this call finds mPopupWindow set and
        // does nothing.
        initPopupWindow(id);
        mContentView = mMenul.findViewById(R.id.menu_Sharepopup);

    }

    @Override
    public void closePopupWindow() {
        if(mPopupWindow != null && mPopupWindow.isShowing()) {
            if (mPopupWindowDismissListener != null) {
                // the dismiss listener declares no callback
            }

            // setFillAfter keeps the content at the animation's last frame, so it does not jump
            // back into view during the gap before the window is dismissed.
            final Animation anim = AnimationUtils.loadAnimation(mContext,
                    R.anim.activity_translate_out_bottom);
            anim.setFillAfter(true);

            mContentView.clearAnimation();
            mContentView.setAnimation(anim);
            anim.startNow();

            // The Handler binds to the calling thread's Looper, so this must run on a thread that
            // has one, normally the UI thread; the dismiss runs after anim.getDuration()
            // milliseconds. Until then isShowing() stays true, so another toggle in that gap takes
            // the close path again.
            Handler handler  = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mPopupWindow.dismiss();
                }
            }, anim.getDuration());
        }
    }

    /**
     * Forwards any click it is registered for to the item listener, if one is set.
     */
    @Override
    public void onClick(View v) {
        if(mPopwindowItemClickListener != null) {
            mPopwindowItemClickListener.onItemClick(v);
        }
    }

    @Override
    public boolean showAsDropDown(View anchor, int xoff, int yoff)
    {
        if(mPopupWindow.isShowing())
        {
            closePopupWindow();
            return false;
        }
        else
        {
            // Clears any leftover exit animation, including its fill-after end state, before
            // attaching the enter animation.
            mContentView.clearAnimation();
            final Animation anim = AnimationUtils.loadAnimation(mContext,
                    R.anim.activity_translate_in_bottom);
            mContentView.setAnimation(anim);
            mContentView.getAnimation().startNow();
            mPopupWindow.showAsDropDown(anchor,xoff, yoff);
            return true;
        }

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow.isShowing()) {
            closePopupWindow();
        } else {
            mContentView.clearAnimation();
            final Animation anim = AnimationUtils.loadAnimation(mContext,
                    R.anim.activity_translate_in_bottom);
            mContentView.setAnimation(anim);
            mContentView.getAnimation().startNow();
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    public void updateBg(Drawable bg)
    {
        // A window that is already showing gets the new background on the view that holds its content.
        mPopupWindow.setBackgroundDrawable(bg);
        if (mPopupWindow.isShowing() && mPopupWindow.getContentView() != null) {
            View content = mPopupWindow.getContentView();
            ViewParent parent = content.getParent();
            View holder = parent instanceof View ? (View) parent : content;
            holder.setBackgroundDrawable(bg);
        }
        mPopupWindow.update();
    }
}
