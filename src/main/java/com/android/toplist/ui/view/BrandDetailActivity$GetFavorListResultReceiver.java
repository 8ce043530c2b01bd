/*
 * Merges one page of items from getBrandFavorList into the activity's shared mItemList and page
 * index, then hands the list to the adapter. Refresh mode 1, sent by doPullDown, replaces the
 * list. Mode 0, sent by doPullUp, appends to it. Message 1 is posted to the handler on every
 * outcome, so the refresh UI can finish even on failure.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

class BrandDetailActivity$GetFavorListResultReceiver extends ResultReceiver {
	private BrandDetailActivity mActivity;
	
	// 0: append the next page, 1: replace the list with the first page
	private int mRefreshMode;
	
	private Handler mHandler;

	public BrandDetailActivity$GetFavorListResultReceiver(BrandDetailActivity activity, Handler handler, int refreshUpOrDown)
	{
		super(handler);
		mActivity = activity;
		mRefreshMode = refreshUpOrDown;
		mHandler = handler;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData)
	{
		Logger.e(BrandDetailActivity.TAG, "--GetFavorListResultReceiver--resultCode="+resultCode);
		if (resultCode == 1)
		{
			// On success, an empty bundle means there are no more items. Only a pull-up shows the
			// "that's all" toast.
			if (!resultData.isEmpty())
			{
				if (resultData != null)
				{
					ArrayList<ItemDataBean> itemList = resultData.getParcelableArrayList("com.android.toplist.EXTRA_GETDEST_DATA");
							
					if (mRefreshMode == 0)
					{
						mActivity.mCurrentIndex ++;
						mActivity.mItemList.addAll(itemList);
					}else if (mRefreshMode == 1)
					{
						// Page 1 was just loaded, so the next pull-up asks for page 2. After a
						// refresh the index is 2, and each appended page raises it: page 2 loads,
						// then the index becomes 3.
						mActivity.mCurrentIndex = 2;
						mActivity.mItemList.clear();
						mActivity.mItemList.addAll(itemList);
					}
					
					mActivity.mFavorAdapter.update(mActivity.mItemList);
				}
			}else
			{
				if (mRefreshMode == 0)
				{
					Toast.makeText(mActivity.getContext(), "亲，别用力拉我啦，好物就这么多了^ ^", Toast.LENGTH_SHORT).show();
				}
			}
		} else
		{
			Toast.makeText(mActivity.mContext, "找不到内容哟，检查网络再试试", Toast.LENGTH_SHORT).show();
		}
		
		// The same handler that delivers this callback receives the message, after every branch
		// including the failure toast.
		mHandler.sendEmptyMessage(1);
	}
}
