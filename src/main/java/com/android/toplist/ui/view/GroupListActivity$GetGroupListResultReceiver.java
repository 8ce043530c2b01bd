/*
 * Handles the result of a full group-list load on the thread of the Handler it was built with.
 * When the code is 1 and the group-list extra is present, it resets all three paging indexes,
 * rebinds every section through updateGroupList and refreshes the new-message count. Code 2 only
 * logs. Whatever the code, it then sends message 1 to the activity's handler.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.bean.ListGroupDataBean;
import com.android.toplist.util.Logger;

class GroupListActivity$GetGroupListResultReceiver extends ResultReceiver {

	private GroupListActivity activity;

	public GroupListActivity$GetGroupListResultReceiver(GroupListActivity activity, Handler h) {
		super(h);
		this.activity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(GroupListActivity.TAG,
				"pw----GetGroupListResultReceiver resultCode = " + resultCode);
		if (resultCode == 1) {
			if (resultData
					.containsKey("com.android.toplist.EXTRA_GROUPLIST_DATA")) {
				ListGroupDataBean groupData = (ListGroupDataBean) resultData
						.getParcelable("com.android.toplist.EXTRA_GROUPLIST_DATA");
				// The indexes are reset before rebinding, so the next load-more for any section
				// starts again from 2, the same as the field defaults.
				activity.mRecommendIndex = 2;
				activity.mCreateIndex = 2;
				activity.mCareIndex = 2;
				activity.updateGroupList(groupData);
				activity.getMsgNewCount();
			}
			Logger.e(GroupListActivity.TAG,
					"pw----GetGroupListResultReceiver---success--");
		} else if (resultCode == 2) {
			Logger.e(GroupListActivity.TAG,
					"-GetGroupListResultReceiver---fail--");
		}

		// 1: task complete, ends the pull-to-refresh
		activity.mHandler.sendEmptyMessage(1);

	}
}
