/*
 * Merges one page of items from DestDetailActivity.doPullDown or doPullUp into the activity's
 * shared mItemList and mCurrentIndex, then pushes the list to the adapter. The direction given at
 * construction chooses between appending the page and replacing the list. The handler is always
 * messaged at the end.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

/**
 * Receives a page of the destination's favor list fetched from the server.
 */
class GetFavorListResultReceiver extends ResultReceiver {
    private DestDetailActivity activity;
    private int direction = 0;//0-load next page 1-refresh from first page
    private Handler handler = null;

    public GetFavorListResultReceiver(DestDetailActivity activity, Handler h, int des) {
        super(h);
        this.activity = activity;
        direction = des;
        this.handler = h;
    }
    

    @SuppressWarnings("unchecked")
	@Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
    	Logger.e(DestDetailActivity.TAG, "--GetFavorListResultReceiver--resultCode="+resultCode);
		if (resultCode == 1) {//success
			// An empty bundle means no more items, and only a pull-up shows a toast for it.
			if (!resultData.isEmpty()) {
	  
				if (resultData != null) {
					@SuppressWarnings("unchecked")
					ArrayList<ItemDataBean> data = (ArrayList<ItemDataBean>) (ArrayList<?>) resultData
							.getParcelableArrayList("com.android.toplist.EXTRA_GETDEST_DATA");

					// Appending page 3 raises mCurrentIndex from 3 to 4 and grows the list by that
					// page's size.
					if (direction == 0) {
						activity.mCurrentIndex++;
						activity.mItemList.addAll(data);
					} else if (direction == 1) {
						// A refresh loads page 1, so the next pull-up must request page 2.
						activity.mCurrentIndex = 2;
						activity.mItemList.clear();
						activity.mItemList.addAll(data); 
					}
					activity.mFavorAdapter.update(activity.mItemList);
				} 
			} else {
				// A refresh that returns nothing leaves the current list and index untouched and
				// shows no message.
				if (direction == 0) {
					Toast.makeText(activity.getContext(), 
							"\u4eb2\uff0c\u522b\u7528\u529b\u62c9\u6211\u5566\uff0c\u597d\u7269\u5c31\u8fd9\u4e48\u591a\u4e86^ ^", 
							Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(activity.mContext,
					"\u627e\u4e0d\u5230\u5185\u5bb9\u54df\uff0c\u68c0\u67e5\u7f51\u7edc\u518d\u8bd5\u8bd5", 
					Toast.LENGTH_SHORT).show();
		}
    	 // Sent on every outcome, so message 1 always follows the request, whether it succeeded or
    	 // not.
    	 handler.sendEmptyMessage(1);
    }
}
