/*
 * Reports the outcome of a reportItem request with a toast, delivered on the Handler created in
 * reportItem. Only code 1 counts as success; every other code, including 2, shows the failure
 * toast.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class MyFavorListFragment$ReportResultReceiver extends ResultReceiver {
	private MyFavorListFragment fragment;
	public MyFavorListFragment$ReportResultReceiver(MyFavorListFragment fragment, Handler handler) {
		super(handler);
		this.fragment = fragment;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(MyFavorListFragment.TAG, "--GetTodayResultReceiver--");
		if (resultCode == 1) {
			Toast.makeText(fragment.getContext(), "顶顶收到举报，会认真处理哒", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(fragment.getContext(), "举报失败", Toast.LENGTH_SHORT).show();
		}
	}
}
