/*
 * Handles one page of items from getFavorList, both for a refresh (getType 1, delete true, from
 * doPullDown) and for a load-more (getType 0, delete false, from doPullUp). On success a refresh
 * first resets paging and stores the RV value; a non-empty list is then inserted, and a true
 * return from insertItems moves mCurrentIndex on. Every outcome ends by sending message 1 to the
 * stored handler.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.util.Logger;
import com.android.toplist.util.config.ConfigCache;

import java.util.ArrayList;

class MainFragment$GetFavorListResultReceiver extends ResultReceiver {

	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(MainFragment.TAG,
				(new StringBuilder(
						"--GetFavorListResultReceiver--resultCode=mDelete="))
						.append(isDelete).append("resultCode=")
						.append(resultCode).append("mGetType=")
						.append(getType).toString());
		if (resultCode == 1) {
			// Resetting before the insert means a refresh that inserts rows leaves mCurrentIndex
			// at 2, so the next pull-up asks for page 2.
			if (1 == getType) {
				fragment.mCurrentIndex = 1;
				long mRvLong = resultData.getLong("com.android.toplist.extra.RV");
				ConfigCache cache = ConfigCache.getInstance(fragment.getContext());
				// getLong gives 0 when RV is missing; commit returns only after the write, before
				// updateMsgCount runs.
				cache.editor.putLong("item_c", mRvLong);
				cache.editor.commit();
				fragment.updateMsgCount();
			}
			// An empty bundle shows the toast only for a load-more; a refresh with no data shows
			// nothing.
			if (resultData.isEmpty()) {
				if (getType == 0)
					Toast.makeText(fragment.getContext(),
							"\u4EB2\uFF0C\u522B\u7528\u529B\u62C9\u6211\u5566\uFF0C\u597D\u7269\u5C31\u8FD9\u4E48\u591A\u4E86^ ^",
							0).show();
			} else {
				if(resultData != null){
					ArrayList destList = resultData
							.getParcelableArrayList("com.android.toplist.EXTRA_ITEM_LIST_DATA");
					Logger.e(MainFragment.TAG, (new StringBuilder("--itemlist--size="))
							.append(destList == null ? "null" : String.valueOf(destList.size())).toString());
					if (destList != null && destList.size() > 0) {
						final boolean rtn = (new TopListProviderHelper())
								.insertItems(fragment.getContext(), destList, isDelete);
						// A false return leaves mCurrentIndex unchanged, so the next load-more
						// requests the same page again.
						if (rtn)
							fragment.mCurrentIndex++;
						Logger.e(MainFragment.TAG, (new StringBuilder(
								"--insertItems--rtn=")).append(rtn).toString());
						Logger.e(MainFragment.TAG,
								(new StringBuilder("--destList--")).append(
										destList.size()).append("--destList=")
										.append(
												((ItemDataBean) destList.get(0)).itemName)
										.toString());
					}
				}
			}
			// Success waits one second before sending message 1, the same value as
			// MainFragment.TASK_COMPLETE; failure sends it at once after its toast.
			handler.sendEmptyMessageDelayed(1, 1000L);
		} else {
			Toast.makeText(fragment.getContext(),
					"\u4EB2\uFF0C\u8FDE\u4E0D\u4E0A\u7F51\uFF0C\u8BF7\u68C0\u67E5\u4E00\u4E0B\u7F51\u7EDC\u5566", 0)
					.show();
			handler.sendEmptyMessage(1);
		}
	}

	private boolean isDelete;
	private int getType;
	/**
	 * Kept in a field because the superclass does not expose the handler it was given.
	 */
	private Handler handler;
	private MainFragment fragment;

	public MainFragment$GetFavorListResultReceiver(MainFragment fragment, Handler handler,
			boolean delete, int getType) {
		super(handler);
		this.fragment = fragment;
		this.handler = handler;
		isDelete = delete;
		this.getType = getType;
	}
}
