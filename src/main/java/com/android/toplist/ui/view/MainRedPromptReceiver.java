/*
 * Turns a count broadcast into the bottom-bar prompt state. Four message counts are summed into
 * one total, the item-group count is kept apart, and both are logged, then passed to
 * MainActivity.updateBottomRedpromptState.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.toplist.util.Logger;

final class MainRedPromptReceiver extends BroadcastReceiver {
	private MainActivity activity;

	MainRedPromptReceiver(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		long msgCount = 0, itemGroupCount = 0;
		// A missing extra counts as 0. For example, comment 2 and favor 1 with no care or bulletin
		// extra gives msgCount 3.
		msgCount += intent.getLongExtra(
				"com.android.toplist.EXTRA_MSG_COMMENT_COUNT", 0);
		msgCount += intent.getLongExtra(
				"com.android.toplist.EXTRA_MSG_FAVOR_COUNT", 0);
		msgCount += intent.getLongExtra(
				"com.android.toplist.EXTRA_MSG_CARE_COUNT", 0);
		msgCount += intent.getLongExtra(
				"com.android.toplist.EXTRA_MSG_BULLETIN_COUNT", 0);
		// itemGroupCount stays separate so the activity can show it on its own, apart from the
		// message total.
		itemGroupCount += intent.getLongExtra(
				"com.android.toplist.EXTRA_ITEMGROUP_COUNT", 0);
		Logger.e(MainActivity.TAG, "--MainActivity--BroadcastReceiver--"
				+ msgCount);
		Logger.e(MainActivity.TAG, "--MainActivity--BroadcastReceiver--"
				+ itemGroupCount);

		activity.updateBottomRedpromptState(msgCount, itemGroupCount);
	}
}
