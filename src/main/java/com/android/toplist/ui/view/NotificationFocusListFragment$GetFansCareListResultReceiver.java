/*
 * Applies one page of fans-care results to the owning fragment. On success with data, it appends
 * the page for a load-more (loadMode 0) or replaces the list for a refresh (loadMode 1), updates
 * the fragment's page counter and hands the list to the adapter. An empty or failed result only
 * shows a toast. Every outcome ends by sending message 1 to the fragment's handler.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.FansCareBean;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

class NotificationFocusListFragment$GetFansCareListResultReceiver extends ResultReceiver {

	private NotificationFocusListFragment fragment;
	/**
	 * Set once per request: 0 when the fragment asked for the next page, 1 when it asked for a
	 * pull-down refresh of page 1.
	 */
	private int loadMode;

	public NotificationFocusListFragment$GetFansCareListResultReceiver(NotificationFocusListFragment fragment, Handler handler,
			int loadMode) {
		super(handler);
		this.fragment = fragment;
		this.loadMode = loadMode;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {

		Logger.e(NotificationFocusListFragment.TAG, "--GetFansCareListResultReceiver--resultCode="
				+ resultCode);

		if (resultCode == 1) {
			// An empty bundle means no more rows, and the toast shows only when paging forward.
			if (resultData.isEmpty()) {
				if (loadMode == 0)
					Toast.makeText(fragment.getContext(),
							"亲，别用力拉我啦，这么多了^ ^", Toast.LENGTH_SHORT).show();
			} else {
				if (resultData != null) {
					ArrayList<FansCareBean> fansCareList = resultData
							.getParcelableArrayList("com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA");
					if (loadMode == 0) {
						fragment.mCurrentIndex++;
						fragment.fansCareList.addAll(fansCareList);
					} else if (loadMode == 1) {
						// A refresh always fetches page 1, so the next load-more must ask for page
						// 2.
						fragment.mCurrentIndex = 2;
						//下拉清空，重新获取
						fragment.fansCareList.clear();
						fragment.fansCareList.addAll(fansCareList);
						fragment.clearMsgNoticeCount();
					}
					Logger.e(NotificationFocusListFragment.TAG,
							"---GetRankingListResultReceiver---="
									+ fragment.fansCareList.size());
					fragment.mListAdapter.setFansCareList(fragment.fansCareList);
				}
			}

		} else {
			Toast.makeText(fragment.getContext(), "亲，连不上网，请检查一下网络啦",
					Toast.LENGTH_SHORT).show();
		}

		// task complete
		fragment.mHandler.sendEmptyMessage(1);
	}
}
