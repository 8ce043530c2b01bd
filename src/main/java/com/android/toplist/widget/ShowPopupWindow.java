/*
 * Builds a popup as wide as the screen and as tall as the anchor's measured height, with two
 * option rows and a cancel image. All three views route their clicks to the same
 * itemClickListener.onItemClick, so the caller tells them apart by the view passed in. Touches on
 * the content view and the back key close the popup through dismiss. toggle shows the popup at the
 * bottom of the parent or hides it.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.android.toplist.R;

@SuppressWarnings("unused")
public class ShowPopupWindow {

	static {
		ShowPopupWindow.class.getSimpleName();
	}

	private View anchor;

	private ViewGroup contentView;
	private LinearLayout eachmusic_option;
	private LinearLayout eachimage_option;

	/**
	 * Package-visible so that the back key listener can check isShowing before dismissing.
	 */
	PopupWindow popupWindow = null;
	private Context context;

	/**
	 * 创建PopupWindow
	 */
	public ShowPopupWindow(Context context, int resId, Bitmap bm, View anchor) {
		this.context = context;
		this.anchor = anchor;

		if (popupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = (ViewGroup) inflater.inflate(
					R.layout.popup_eachlistlocal, null);
			contentView.findViewById(R.id.option_imageview);
			eachmusic_option = (LinearLayout) contentView
					.findViewById(R.id.eachlocalimage_option);
			eachimage_option = (LinearLayout) contentView
					.findViewById(R.id.eachlocal_option);
			ImageView cancel = (ImageView) contentView.findViewById(R.id.cancel);
			contentView.setBackgroundResource(R.color.transparent_bg_50);
			
			
			// The top listener is attached to the view with id eachlocalimage_option, and the
			// bottom listener to eachlocal_option.
			eachmusic_option.setOnClickListener(new ShowPopupTopClickListener(
					ShowPopupWindow.this));
			eachimage_option
					.setOnClickListener(new ShowPopupBottomClickListener(
							ShowPopupWindow.this));
			cancel.setOnClickListener(new ShowPopupCloseClickListener(
					ShowPopupWindow.this));
			// The height is the anchor's measured height, so the anchor must be measured first.
			// For example, an anchor measured at 120 px gives a popup 120 px tall, while an
			// unmeasured anchor gives 0.
			popupWindow = new PopupWindow(contentView,
					WindowManager.LayoutParams.MATCH_PARENT, this.anchor
							.getMeasuredHeight());

			// 设置PopupWindow外部区域是否可触摸
			popupWindow.setOutsideTouchable(true);
			// 设置PopupWindow可获得焦点
			popupWindow.setFocusable(true);
			// 设置动画
			popupWindow.setAnimationStyle(R.style.Animations_GrowFromTop);
			popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

			// Lets the content view hold focus so the back key listener receives key events.
			contentView.setFocusableInTouchMode(true);

			popupWindow.setOnDismissListener(new ShowPopupDismissListener(
					ShowPopupWindow.this));
			contentView.setOnTouchListener(new ShowPopupTouchDismissListener(
					ShowPopupWindow.this));
			contentView.setOnKeyListener(new ShowPopupBackKeyListener(
					ShowPopupWindow.this));
			// PopupWindow keeps only one dismiss listener, so this one replaces the
			// ShowPopupDismissListener set above.
			popupWindow.setOnDismissListener(new ShowPopupEmptyDismissListener(
					ShowPopupWindow.this));

		}
	}

	/**
	 * 销毁弹出框
	 */
	public final void dismiss() {
		if (null != popupWindow && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 显示或关闭弹出框
	 */
	public final void toggle(View parent, int orientation, int mWidth,
			int mHeight) {
		// Hides the popup if it is showing; otherwise shows it at the bottom of the parent's
		// window with no offset.
		if (popupWindow.isShowing()) {
			dismiss();
		} else
			popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * The click listeners skip this while it is null, so taps on the options or on cancel have no
	 * effect until it is set.
	 */
	protected ShowPopupWindow$IPopupwindowItemClickListener itemClickListener;

	public final void setItemClickListener(
			ShowPopupWindow$IPopupwindowItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

} // END OF CLASS
