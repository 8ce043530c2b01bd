/*
 * Handles one page of a load-more request for a single section, chosen by the type string given at
 * construction: "3" recommended, "2" care, "1" created. When the code is 1 and the extra is
 * present, a non-empty page is appended to that section's data list and rebound to its adapter,
 * and the section's index is advanced. An empty page removes that section's footer instead. In
 * both cases the section's ListView is re-measured so its height fits the new row count. Code 2
 * only logs, and unlike the full-load receiver this one sends nothing to the activity's handler.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.bean.GroupDetailDataBean;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

class GroupListActivity$GetMoreGroupListResultReceiver extends ResultReceiver {

	private GroupListActivity activity;
	/**
	 * This is the same section code the request was sent with, and it picks which list, adapter,
	 * index and footer the page goes to.
	 */
	private String type;

	public GroupListActivity$GetMoreGroupListResultReceiver(GroupListActivity activity,
			Handler h, String type) {
		super(h);
		this.activity = activity;
		this.type = type;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(GroupListActivity.TAG,
				"pw----GetMoreGroupListResultReceiver resultCode = "
						+ resultCode);
		if (resultCode == 1) {
			if (resultData
					.containsKey("com.android.toplist.EXTRA_MORE_GROUPLIST_DATA")) {
				ArrayList<GroupDetailDataBean> groups = resultData
						.getParcelableArrayList("com.android.toplist.EXTRA_MORE_GROUPLIST_DATA");
				long totalCount = resultData
						.getLong("com.android.toplist.extra.ACTION_GET_TOTAL_COUNT");
				long moreCount = resultData
						.getLong("com.android.toplist.extra.ACTION_GET_TOTAL_COUNT");

				if (type == "3") {
					// An empty page is taken as the end of the section, so the footer holding the
					// load-more click listener is removed and the index is left alone.
					if (groups.size() > 0) {
						// The page is appended to the list the section already holds, which is the
						// list updateGroupList took from the last full load. The adapter is then
						// pointed at it again before being notified.
						activity.mRecommendDataBeanList.addAll(groups);
						activity.mRecommendAdapter.groups = activity.mRecommendDataBeanList;
						activity.mRecommendAdapter.notifyDataSetChanged();
						activity.mRecommendIndex++;
					} else {
						activity.mRecommendList
								.removeFooterView(activity.mRecommendFooterview);
					}
					activity.setListViewHeight(activity.mRecommendList);

				} else if (type == "2") {
					if (groups.size() > 0) {
						activity.mCareDataBeanList.addAll(groups);
						activity.mCareAdapter.groups = activity.mCareDataBeanList;
						activity.mCareAdapter.notifyDataSetChanged();
						activity.mCareIndex++;
					} else {
						activity.mCareList
								.removeFooterView(activity.mCareFooterview);
					}
					activity.setListViewHeight(activity.mCareList);
				} else if (type == "1") {
					if (groups.size() > 0) {
						activity.mCreateDataBeanList.addAll(groups);
						activity.mCreateAdapter.groups = activity.mCreateDataBeanList;
						activity.mCreateAdapter.notifyDataSetChanged();
						activity.mCreateIndex++;
					} else {
						activity.mCreateList
								.removeFooterView(activity.mCreateFooterview);
					}
					activity.setListViewHeight(activity.mCreateList);
				}
			}
			Logger.e(GroupListActivity.TAG,
					"pw----GetMoreGroupListResultReceiver---success--");
		} else if (resultCode == 2) {
			Logger.e(GroupListActivity.TAG,
					"-GetMoreGroupListResultReceiver---fail--");
		}

	}
}
