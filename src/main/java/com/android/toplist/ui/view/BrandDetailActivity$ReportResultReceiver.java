/*
 * Shows a toast for the report request sent by reportItem. Result code 1 confirms the report was
 * received, and any other code reports failure.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class BrandDetailActivity$ReportResultReceiver extends ResultReceiver {
	private BrandDetailActivity mActivity;

	public BrandDetailActivity$ReportResultReceiver(BrandDetailActivity activity, Handler handler)
	{
		super(handler);
		mActivity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData)
	{
		Logger.e(BrandDetailActivity.TAG, "--GetTodayResultReceiver--");
		if (resultCode == 1)
		{
			Toast.makeText(mActivity.getContext(), "顶顶收到举报，会认真处理哒", Toast.LENGTH_SHORT).show();
		} else
		{
			Toast.makeText(mActivity.getContext(), "举报失败", Toast.LENGTH_SHORT).show();
		}
	}
}
