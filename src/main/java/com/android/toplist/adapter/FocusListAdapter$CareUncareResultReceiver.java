/*
 * Applies a follow or unfollow result to the Weibo friend row at the stored position. Result code
 * 1 with care data sets that row's careType to the first careTypes entry, or to 0 when careTypes
 * is null. It then redraws the list and toasts success; any other result toasts failure.
 */
package com.android.toplist.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.CareUncareDataBean;
import com.android.toplist.util.Logger;

class FocusListAdapter$CareUncareResultReceiver extends ResultReceiver {
	/**
	 * Index into adapter.mWeiboFriendsList, looked up only when the result arrives.
	 */
	private int position;
	private FocusListAdapter adapter;

	public FocusListAdapter$CareUncareResultReceiver(FocusListAdapter adapter, Handler handler, int position) {
		super(handler);
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(FocusListAdapter.TAG, "--CareUncareResultReceiver--resultCode=" + resultCode);
		// Only result code 1 with data counts as success.
		if (resultCode == 1 && resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA")) {
			CareUncareDataBean careUncareData = resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
			if (careUncareData.careTypes != null) {
				adapter.mWeiboFriendsList.get(position).careType = careUncareData.careTypes.get(0).careType;
			} else {
				adapter.mWeiboFriendsList.get(position).careType = 0;
			}
			// Redraws the rows so the new careType shows.
			adapter.notifyDataSetChanged();
			Toast.makeText(adapter.mContext, "操作成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(adapter.mContext, "操作失败", Toast.LENGTH_SHORT).show();
		}
	}
}
