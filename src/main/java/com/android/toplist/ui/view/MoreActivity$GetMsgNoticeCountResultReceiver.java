/*
 * Receives unread-message counts for MoreActivity and pushes them into its badges. On result code
 * 1, when the bundle holds a MsgNoticeCountBean under the count extra, it calls updateNoticeCount
 * and logs each of the four counts. Any other code, a missing key or a null bean leaves the badges
 * as they were. The handler given to ResultReceiver decides which thread runs this callback.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.bean.MsgNoticeCountBean;
import com.android.toplist.util.Logger;

class MoreActivity$GetMsgNoticeCountResultReceiver extends ResultReceiver {
	private MoreActivity activity;

	public MoreActivity$GetMsgNoticeCountResultReceiver(MoreActivity activity,
			Handler handler) {
		super(handler);
		this.activity = activity;

	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(MoreActivity.TAG, "--GetADListResultReceiver--");
		if (resultCode == 1) {
			if (resultData.containsKey("com.android.toplist.extra.EXTRA_MSG_NOTICE_COUNT")) {
				MsgNoticeCountBean msgCount = resultData
						.getParcelable("com.android.toplist.extra.EXTRA_MSG_NOTICE_COUNT");
				if (msgCount != null) {
					activity.updateNoticeCount(msgCount);
					Logger.e(MoreActivity.TAG,
							"---GetMsgNoticeCountResultReceiver---bulletin_count="
									+ msgCount.bulletinCount);
					Logger.e(MoreActivity.TAG,
							"---GetMsgNoticeCountResultReceiver---comment_count="
									+ msgCount.commentCount);
					Logger.e(MoreActivity.TAG,
							"---GetMsgNoticeCountResultReceiver---favor_count="
									+ msgCount.favorCount);
					Logger.e(MoreActivity.TAG,
							"---GetMsgNoticeCountResultReceiver---care_count="
									+ msgCount.careCount);
				}
			}
		}

	}
}
