/*
 * Receives the reply to the item fetch that FavorListAdapter.getItem starts from
 * updateCollectState(String, boolean, long). On success it copies the returned favorUsers into the
 * row at the stored position, then redraws. The position is fixed at construction, so it indexes
 * whatever item occupies that slot when the reply arrives.
 */
package com.android.toplist.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.util.Logger;

class FavorListAdapter$GetItemResultReceiver extends ResultReceiver {
    	private FavorListAdapter mAdapter;
    	private int mPosition = 0;
    	public FavorListAdapter$GetItemResultReceiver(FavorListAdapter adapter, Handler handler, int position) {
            super(handler);
            mAdapter = adapter;
            mPosition = position;
        }
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
        	Logger.e(FavorListAdapter.TAG, "onReceiveResult::resultCode = " + resultCode);
        	// 1 = success, 2 = error
        	if (resultCode == 1) {
        		ItemDataBean itemBean = resultData.getParcelable("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA");
                mAdapter.mFavorList.get(mPosition).favorUsers = itemBean.favorUsers;
                mAdapter.notifyDataSetChanged();
                Logger.e(FavorListAdapter.TAG, "-GetItemResultReceiver---STATUS_SUCCESS--");
            }else if(resultCode == 2){
                	// An error still redraws, which shows the like flag and count that were set
                	// locally before the fetch.
                	mAdapter.notifyDataSetChanged();
                }
        }
    }
