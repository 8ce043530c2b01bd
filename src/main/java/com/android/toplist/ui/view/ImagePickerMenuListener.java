/*
 * Routes taps in MainActivity's image popup to its capture or album methods, or just closes the
 * popup, comparing each tapped view's id with fixed values.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.widget.ShowPopupWindow$IPopupwindowItemClickListener;

final class ImagePickerMenuListener implements
		ShowPopupWindow$IPopupwindowItemClickListener {
	private MainActivity activity;

	ImagePickerMenuListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(View v) {
		// A tapped id that matches none of the three branches leaves the popup open.
		if (v.getId() == 2131296713) {
			// 摄像头
			activity.startImageCapture();
			activity.mShowPopupWindow.dismiss();
		} else if (v.getId() == 2131296712) {
			// 相册
			activity.startImageAlbum();
			activity.mShowPopupWindow.dismiss();
		} else if (v.getId() == 2131296714) {
			// 取消
			activity.mShowPopupWindow.dismiss();
		} 
		
	}

}
