/*
 * Takes a favor-list result and writes the returned items into the content provider through
 * TopListProviderHelper. The fragment's page counter advances only when that insert reports
 * success. An empty bundle shows a toast. A result code other than 1 returns without a toast and
 * without messaging the handler.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

class NotificationFocusListFragment$GetFavorListResultReceiver extends ResultReceiver {

	private NotificationFocusListFragment fragment;
	
	protected NotificationFocusListFragment$GetFavorListResultReceiver(NotificationFocusListFragment fragment, Handler handler) {
		super(handler);
		this.fragment = fragment;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {

		Logger.e(NotificationFocusListFragment.TAG, "--GetFavorListResultReceiver--resultCode="
				+ "mDelete=false" + resultCode);
		if (resultCode == 1) {
			if (resultData.isEmpty()) {
				Toast.makeText(fragment.getContext(), "亲，别用力拉我啦，这么多了^ ^",
						Toast.LENGTH_SHORT).show();
			} else {
				if (resultData != null) {
					ArrayList<ItemDataBean> destList = resultData
							.getParcelableArrayList("com.android.toplist.EXTRA_GETDEST_DATA");
					// A null or empty list skips both the insert and the page advance, but the
					// handler message below is still sent.
					if (destList != null && destList.size() > 0) {
						boolean rtn = new TopListProviderHelper().insertItems(
								fragment.getContext(), destList, false);

						if (rtn) {
							fragment.mCurrentIndex++;
						}
						Logger.e(NotificationFocusListFragment.TAG, "--insertItems--rtn=" + rtn);
						// The get(0) call relies on the size check above.
						Logger.e(NotificationFocusListFragment.TAG, "--destList--" + destList.size()
								+ "--destList="
								+ destList.get(0).itemName);
					}
				}
			}
			fragment.mHandler.sendEmptyMessage(1);
		}
	}
}
