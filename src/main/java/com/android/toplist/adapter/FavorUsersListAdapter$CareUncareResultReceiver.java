/*
 * Applies the reply to a follow or unfollow request from FavorUsersListAdapter. A success code
 * with the care extra updates the row's careType, redraws, and shows a success toast. A success
 * code without the extra, or any other code, shows a failure toast and changes nothing.
 */
package com.android.toplist.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.CareUncareDataBean;
import com.android.toplist.bean.FavorUsersDataBean;
import com.android.toplist.util.Logger;

/**
 * Applies the follow or unfollow result to the row that sat at the given position when the request
 * was made.
 */
class FavorUsersListAdapter$CareUncareResultReceiver extends ResultReceiver {
    	private FavorUsersListAdapter mAdapter;
    	private FavorUsersDataBean mItem;
    	public FavorUsersListAdapter$CareUncareResultReceiver(FavorUsersListAdapter adapter, Handler handler, int position){
    		super(handler);
    		
    		mAdapter = adapter;
    		// Because it holds the bean rather than the index, a reply still updates this user
    		// even if rows shift before it arrives. The position must be valid at construction
    		// time.
    		mItem = adapter.mFavorUsersList.get(position);
    	}
    	
    	@Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
          
            Logger.e(FavorUsersListAdapter.TAG,  "--GetFansCareListResultReceiver--resultCode=" + resultCode);
            // 1 = success
            if (resultCode == 1) {
            	if(resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA")){
            		CareUncareDataBean bean = resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
            		// Takes the status from the first careTypes entry. A null careTypes resets the
            		// row to 0, not followed.
            		if(bean.careTypes != null){
            			
            			// careTypes must hold at least one entry when it is non-null.
            			mItem.careType = bean.careTypes.get(0).careType;
            		}else{
            			mItem.careType = 0;
            		}
            		// The redraw rebinds the button, so its text, background and click status
            		// follow the new careType.
            		mAdapter.notifyDataSetChanged();
            		Logger.e(FavorUsersListAdapter.TAG, "---care_count=" + bean.careCount);
            		Toast.makeText(mAdapter.mContext, "操作成功", Toast.LENGTH_SHORT).show();
            	}else{
            		Toast.makeText(mAdapter.mContext, "操作失败", Toast.LENGTH_SHORT).show();
            		Logger.e(FavorUsersListAdapter.TAG,  "--GetFansCareListResultReceiver--is empty");
            	}
            }else{
            	Toast.makeText(mAdapter.mContext, "操作失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
