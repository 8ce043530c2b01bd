/*
 * Stores the loaded share image in the detail activity's mToShareBitMap, reached through the
 * result receiver. When the loader delivers no bitmap, it falls back to the default_item_icon
 * drawable.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.android.toplist.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ShareBitmapLoadingListener2 implements ImageLoadingListener {
    private GroupDetailActivity$GetGroupInfoResultReceiver receiver;

    ShareBitmapLoadingListener2(GroupDetailActivity$GetGroupInfoResultReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
        public void onLoadingStarted(String s, View view) {
        }

        /**
         * A failed or cancelled load leaves mToShareBitMap as it was.
         */
        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            receiver.activity.mToShareBitMap = bitmap;
            // A null bitmap is replaced by decoding the default item icon, so later shares still
            // get an image unless that decode also returns null.
            if (bitmap==null){
                receiver.activity.mToShareBitMap = BitmapFactory.decodeResource(receiver.activity.getResources(), R.drawable.default_item_icon);
            }
        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
}
