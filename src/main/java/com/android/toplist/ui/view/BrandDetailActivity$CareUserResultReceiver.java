/*
 * Receives the result of the "care" request sent by careItemUser in BrandDetailActivity and tells
 * the user the outcome with a toast. It counts as success only when the result code is 1 and the
 * bundle holds the care/uncare data key. A code of 1 without that key, or any other code, shows
 * the failure toast.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class BrandDetailActivity$CareUserResultReceiver extends ResultReceiver {
	private BrandDetailActivity mActivity;

	public BrandDetailActivity$CareUserResultReceiver(BrandDetailActivity activity, Handler handler)
	{
		super(handler);
		mActivity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData)
	{
		Logger.e(BrandDetailActivity.TAG, "--GetFansCareListResultReceiver--resultCode="+resultCode);
		// Code 1 is the success code checked by every receiver in this activity's group.
		if (resultCode == 1)
		{
			if (resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA"))
			{
				resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
				Toast.makeText(mActivity.getContext(), "操作成功", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(mActivity.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
				Logger.e(BrandDetailActivity.TAG, "--GetFansCareListResultReceiver--is empty");
			}
		} else
		{
			Toast.makeText(mActivity.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
		}
	}
}
