package com.android.toplist.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.CareUncareDataBean;
import com.android.toplist.bean.FansCareBean;
import com.android.toplist.util.Logger;

/**
 * Writes the new careType of a follow or unfollow into the row that sat at the given position when
 * the request was made, and tells the state listener, if any, that it succeeded.
 */
class FocusFansListAdapter$CareUncareResultReceiver extends ResultReceiver {
	private FocusFansListAdapter mAdapter;
	private FansCareBean mItem;

	public FocusFansListAdapter$CareUncareResultReceiver(FocusFansListAdapter adapter, Handler handler, int position) {
		super(handler);
		mAdapter = adapter;
		mItem = adapter.mFansCareList.get(position);
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(FocusFansListAdapter.TAG, "--CareUncareResultReceiver--resultCode=" + resultCode);
		// 1 = success
		if (resultCode == 1 && resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA")) {
			CareUncareDataBean bean = resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
			// A null careTypes resets the row to 0, not followed.
			if (bean.careTypes != null) {
				mItem.careType = bean.careTypes.get(0).careType;
			} else {
				mItem.careType = 0;
			}
			mAdapter.notifyDataSetChanged();
			Toast.makeText(mAdapter.mContext, "操作成功", Toast.LENGTH_SHORT).show();
			if (mAdapter.onAdapterItemClick != null) {
				mAdapter.onAdapterItemClick.onActionCompleted();
			}
		} else {
			Toast.makeText(mAdapter.mContext, "操作失败", Toast.LENGTH_SHORT).show();
		}
	}
}
