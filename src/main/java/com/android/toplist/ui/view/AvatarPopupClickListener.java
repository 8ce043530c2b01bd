/*
 * Handles taps in the avatar popup of CompletePersonalInfoActivity: one option starts image
 * capture, another opens the album, and cancel only closes the popup.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.widget.ShowPopupWindow$IPopupwindowItemClickListener;

final class AvatarPopupClickListener implements ShowPopupWindow$IPopupwindowItemClickListener {

	private CompletePersonalInfoActivity activity;

	AvatarPopupClickListener(CompletePersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(View v) {
		// Each action starts before the shared popup is dismissed; a view id that matches none of
		// the three options leaves the popup open.
		if (v.getId() == R.id.eachlocalimage_option) {
			activity.startImageCapture();
			activity.mShowPopupWindow.dismiss();
		} else if (v.getId() == R.id.eachlocal_option) {
			activity.startImageAlbum();
			activity.mShowPopupWindow.dismiss();
		} else if (v.getId() == R.id.cancel) {
			activity.mShowPopupWindow.dismiss();
		}
	}

}
