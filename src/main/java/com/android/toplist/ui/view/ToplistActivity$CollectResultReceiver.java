/*
 * Handles the reply to a favorite toggle for one category. On success it writes the new counts
 * into the user session, the content provider and the list adapter, so all three agree. The
 * receiver is built with the category's favored state from before the request, and each success
 * stores the negation of that state. Code 1 is success, code 2 shows a failure toast, and any
 * other code is ignored.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.TopListApplication;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;

class ToplistActivity$CollectResultReceiver extends ResultReceiver{
		
		private ToplistActivity activity;
		private String catId;
		/**
		 * This is the state before the request, so a success stores its negation: false before a
		 * collect becomes true.
		 */
		private boolean favored;
		
		public ToplistActivity$CollectResultReceiver(ToplistActivity activity, Handler handler, String catId, boolean favored) {
			super(handler);
			this.activity = activity;
			this.catId = catId;
			this.favored = favored;
		}
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {	
			Logger.error(ToplistActivity.TAG, "onReceiveResult::resultCode = " + resultCode);
			if (resultCode == 1) {
				// Both counts default to 0 when the reply lacks their keys.
				long favor_count = resultData.getLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", 0);
				long item_favor = resultData.getLong("com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT", 0);
				// These are application-wide static fields, so each success overwrites them, with
				// null if a key is absent.
				TopListApplication.spareStringOne = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENID");
				TopListApplication.spareStringTwo = resultData.getString("com.android.toplist.extra.ACTION_REGIST_OPENTOKEN");
				UserSession.getInstance().updateFavorCount(favor_count);
				Logger.error(ToplistActivity.TAG, "favor_count = " + favor_count);
				TopListProviderHelper providerHelper = new TopListProviderHelper();
				// The stored row and the visible adapter row get the same flipped state and item
				// count.
				providerHelper.updateItemFavor(this.activity.getContext(), catId, !favored, item_favor);
				activity.mAdapter.updateCollectState(catId, !favored, item_favor);
			} else if (resultCode == 2){
				Toast.makeText(this.activity.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
			}	
		}	
	}
