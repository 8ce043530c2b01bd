/*
 * Routes taps in the add-picture popup of AddMutiPicActivity. The capture option starts image
 * capture, the album option starts album picking, and cancel only closes the popup.
 */
package com.android.toplist.ui.view;

import android.view.View;

import com.android.toplist.R;
import com.android.toplist.widget.ShowPopupWindow$IPopupwindowItemClickListener;

final class AddPicPopupListener implements ShowPopupWindow$IPopupwindowItemClickListener {
    private AddMutiPicActivity activity;

    AddPicPopupListener(AddMutiPicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view) {
        // Each matched option closes the shared popup after starting its action. A view with any
        // other id leaves the popup open.
        if(view.getId() == R.id.eachlocalimage_option) {
            activity.startImageCapture();
            this.activity.mShowPopupWindow.dismiss();
        }else if(view.getId() == R.id.eachlocal_option) {
            activity.startImageAlbum();
            this.activity.mShowPopupWindow.dismiss();
        }else if(view.getId() == R.id.cancel) {

            this.activity.mShowPopupWindow.dismiss();
        }

    }
}
