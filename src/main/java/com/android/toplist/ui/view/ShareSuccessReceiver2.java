/*
 * Listens for the share-success broadcast and sets the banner-goods activity's mShow flag. It
 * enables the finish button once contact text is also present.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.toplist.util.Logger;

final class ShareSuccessReceiver2 extends BroadcastReceiver {
	private GetBannerGoodsActivity activity;

	ShareSuccessReceiver2(final GetBannerGoodsActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("i_want_share_success_action".equals(intent.getAction())) {
			Logger.e(GetBannerGoodsActivity.TAG, "-------I_WANT_SHARE_SUCCESS_ACTION----");
			this.activity.mShow = true;
			// Works with ContactTextWatcher: the button needs both mShow and mHasContact, and
			// whichever is set last enables it.
			if (this.activity.mHasContact) {
				this.activity.mBtnFinish.setClickable(true);
				this.activity.mBtnFinish.setEnabled(true);
			}
		}
	}
}
