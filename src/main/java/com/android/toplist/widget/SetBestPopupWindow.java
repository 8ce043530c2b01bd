/*
 * Builds a full-screen popup with a grid of best types and reports the id of the chosen type. The
 * constructor seeds four local entries, ids 1 to 4, and the grid's adapter shares that list. Each
 * toggle call requests the list through IOServiceHelper with the session's credentials, and the
 * result receiver swaps the new list in. A grid tap then reports the id at that position through
 * itemClickListener. Touches on the content view and the back key both close the popup.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.android.toplist.R;
import com.android.toplist.bean.BestTypeBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;

import java.util.ArrayList;

public class SetBestPopupWindow {
	static final String logTag = SetBestPopupWindow.class.getSimpleName();

	private ViewGroup contentView;
	private View animatedView;

	PopupWindow popupWindow = null;
	private Context context;

	/**
	 * Shared by reference with the adapter and read by the item click listener, so index i in the
	 * grid is index i here.
	 */
	ArrayList<BestTypeBean> bestTypes;
	
	SetBestPopupWindow$ImageAdapter adapter;

	/**
	 * 创建PopupWindow
	 */
	public SetBestPopupWindow(Context context, int resId) {
		this.context = context;
		bestTypes = new ArrayList<BestTypeBean>();
		// The seed entries have no picUrl, so the adapter shows each entry's position field as a
		// drawable resource.
		BestTypeBean b = new BestTypeBean();
		b.id = "1";
		b.position = R.drawable.gj_myhigh_music;
		bestTypes.add(b);
		
		b = new BestTypeBean();
		b.id = "2";
		b.position = R.drawable.gj_myhigh_music;
		bestTypes.add(b);
		
		b = new BestTypeBean();
		b.id = "3";
		b.position = R.drawable.gj_myhigh_music;
		bestTypes.add(b);
		
		b = new BestTypeBean();
		b.id = "4";
		b.position = R.drawable.gj_myhigh_music;
		bestTypes.add(b);
		
		// Always true here, since the field starts out null, so each instance builds its popup
		// once.
		if (popupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = (ViewGroup) inflater.inflate(R.layout.popup_bestgrid,
					null);
			animatedView = contentView.findViewById(R.id.popup_outside);
			GridView gridview = (GridView) contentView.findViewById(R.id.best_gridview);
			adapter = new SetBestPopupWindow$ImageAdapter(this, this.context, bestTypes);
			gridview.setAdapter(adapter);
			gridview.setOnItemClickListener(new BestTypeItemClickListener(
					SetBestPopupWindow.this));
			popupWindow = new PopupWindow(contentView,
					WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT);

			// 设置PopupWindow外部区域是否可触摸
			popupWindow.setOutsideTouchable(true);
			// 设置PopupWindow可获得焦点
			popupWindow.setFocusable(true);
			// 设置动画
			popupWindow.setAnimationStyle(R.style.Animations_GrowFromTop);
			popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

			// Lets the content view take focus in the focusable popup, so that the back key
			// listener receives key events.
			contentView.setFocusableInTouchMode(true);

			popupWindow.setOnDismissListener(new SetBestPopupDismissListener(
					SetBestPopupWindow.this));
			contentView
					.setOnTouchListener(new SetBestPopupTouchDismissListener(
							SetBestPopupWindow.this));
			contentView.setOnKeyListener(new SetBestPopupBackKeyListener(
					SetBestPopupWindow.this));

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
		String token = null;
		String userId = null;
		// When logged out, both the user id and the token stay null.
		if (UserSession.getInstance().loggedIn) {
			userId = UserSession.getInstance().userInfo.userId;
			token = UserSession.getInstance().userInfo.token;
		}
		IOServiceHelper helper = new IOServiceHelper(null);
			// Sent on every call, including the call that closes the popup. The new Handler binds
			// the result to the calling thread's looper.
			helper.getBestTypeList(context, userId, token,
					new SetBestPopupWindow$GetBestTypeListResultReceiver(SetBestPopupWindow.this, new Handler()));
		if (popupWindow.isShowing()) {
			dismiss();
		} else {
			// Clearing first makes the push-down animation restart from its beginning on each
			// show.
			animatedView.clearAnimation();
			Animation anim = AnimationUtils.loadAnimation(context,
					R.anim.push_down_in);

			animatedView.setAnimation(anim);
			animatedView.getAnimation().startNow();
			popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Must be set before any grid tap, because the item click listener calls it without a null
	 * check.
	 */
	protected SetBestPopupWindow$IPopupwindowItemClickListener itemClickListener;

	public final void setItemClickListener(
			SetBestPopupWindow$IPopupwindowItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
} // END OF CLASS
