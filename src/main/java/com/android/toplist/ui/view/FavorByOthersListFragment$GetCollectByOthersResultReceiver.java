/*
 * Shows a toast or merges a page of collected-by-others items into the owning fragment once the
 * service reports back. The receiver is created with a load type: 0 appends the next page, 1
 * replaces everything with the first page. It writes straight into the fragment's page counter,
 * list and adapter. It then always posts message 1 to the fragment's handler.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.CollectByOthersBean;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

class FavorByOthersListFragment$GetCollectByOthersResultReceiver extends ResultReceiver {

	// 0: load the next page, 1: reload from the first page
	private int loadType;
	private FavorByOthersListFragment fragment;

	public FavorByOthersListFragment$GetCollectByOthersResultReceiver(
			FavorByOthersListFragment fragment, Handler handler, int loadType) {

		super(handler);
		this.fragment = fragment;
		this.loadType = loadType;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(FavorByOthersListFragment.TAG, "--GetCollectByOthersResultReceiver--");
		// Any result code other than 1 falls through to the connection-problem toast.
		if (resultCode == 1) {
			// An empty bundle means the server had nothing more; only a load-more tells the user,
			// while an empty reload shows nothing and leaves the list as it was.
			if (resultData.isEmpty()) {				
				if(loadType==0)  Toast.makeText(fragment.getContext(), "亲，别用力拉我啦，就这么多了^ ^", Toast.LENGTH_SHORT).show();
				
			} else {

				if (resultData != null) {
					ArrayList<CollectByOthersBean> apps = resultData
							.getParcelableArrayList("com.android.toplist.extra.EXTRA_COLLECTED_BY_OTHERS_DATA");

					if (loadType == 0) {
						// The page just fetched was mCurrentIndex, so the counter moves on; after
						// pages 2 and 3 are appended it is 4.
						fragment.mCurrentIndex++;
						fragment.collectByOthersBean.addAll(apps);
					} else if (loadType == 1) {
						// A reload always fetches page 1, so the next load-more must ask for page
						// 2.
						fragment.mCurrentIndex = 2;
						fragment.collectByOthersBean.clear();
						fragment.collectByOthersBean.addAll(apps);

						// Only a full reload clears the notice count for this tab.
						fragment.clearMsgNoticeCount(fragment.mFragmentIndex);
					}
					Logger.e(FavorByOthersListFragment.TAG, "---GetCollectByOthersResultReceiver---="
							+ fragment.collectByOthersBean.size());
					fragment.mListAdapter
							.setCommentBeanList(fragment.collectByOthersBean);
				}

			}
		} else {
			(Toast.makeText(fragment.getContext(), "亲，连不上网，请检查一下网络啦", Toast.LENGTH_SHORT))
					.show();
		}

		// Sent in every branch, including failure and empty results, so the handler's completion
		// work for message 1 still runs.
		fragment.mHandler.sendEmptyMessage(1);
	}
}
