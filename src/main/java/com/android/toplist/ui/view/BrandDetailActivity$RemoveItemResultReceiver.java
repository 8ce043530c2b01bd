/*
 * Tells the user, with a toast, whether the delete started by removeItem succeeded. Code 1 means
 * success, code 2 means failure, and any other code is only logged. The activity's item list is
 * left unchanged here.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class BrandDetailActivity$RemoveItemResultReceiver extends ResultReceiver {
	private BrandDetailActivity mActivity;

	public BrandDetailActivity$RemoveItemResultReceiver(BrandDetailActivity activity, Handler handler)
	{
		super(handler);
		mActivity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData)
	{
		Logger.e(BrandDetailActivity.TAG, "pw----RemoveItemResultReceiver resultCode = " + resultCode);
		if (resultCode == 1)
		{
			Logger.e(BrandDetailActivity.TAG, "pw----RemoveItemResultReceiver---success--");
			Toast.makeText(mActivity.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
		} else if (resultCode == 2)
		{
			Toast.makeText(mActivity.getContext(), "删除失败", Toast.LENGTH_SHORT).show();
			Logger.e(BrandDetailActivity.TAG, "-RemoveItemResultReceiver---fail--");
		}
	}
}
