/*
 * Receives the result of a bulletin page request and merges it into the owning fragment's list. A
 * mode of 0 appends a page and advances the fragment's page counter. A mode of 1 replaces the list
 * with the first page and stores a count in ConfigCache. Any result code other than 1 shows a
 * connection toast, and every path ends by posting the completion message to the fragment's
 * handler.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.ADInfoBean;
import com.android.toplist.util.Logger;
import com.android.toplist.util.config.ConfigCache;

import java.util.ArrayList;

class BulletinListFragment$GetBulletinResultReceiver extends ResultReceiver{
	private BulletinListFragment fragment;
	/** 0: load next page, 1: reload from the first page */
	private int mode;
	public BulletinListFragment$GetBulletinResultReceiver(BulletinListFragment fragment, Handler handler,int mode) {
		super(handler);
		this.fragment = fragment;
		this.mode = mode;
	}
	
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(BulletinListFragment.TAG, "--GetBulletinResultReceiver--");
		// Result code 1 is success; any other code is treated as a connection failure.
		if(resultCode == 1){
			if(resultData.isEmpty()){
				if(mode == 0){
					Toast.makeText(fragment.getContext(), "亲，别用力拉我啦，这么多了^ ^", Toast.LENGTH_SHORT).show();
				}
			} else {
				if(resultData != null){
					ArrayList<ADInfoBean> list = resultData.getParcelableArrayList("com.android.toplist.extra.EXTRA_BULLETIN_DATA");
					
					if(mode == 0){
						// mCurrentIndex is the next page to ask for, so after page 3 arrives it
						// becomes 4.
						fragment.mCurrentIndex = fragment.mCurrentIndex + 1;
						fragment.bulletinList.addAll(list);
					} else if(mode == 1) {
						long rv = resultData.getLong("com.android.toplist.extra.RV");
						ConfigCache cache = ConfigCache.getInstance(fragment.getContext());
			    		cache.editor.putLong("bulletin_c", rv);
			    		cache.editor.commit();
			    		fragment.updateMsgCount();
			    		// Page 1 has just loaded, so the next pull-up must request page 2.
			    		fragment.mCurrentIndex = 2;
			    		fragment.bulletinList.clear();
						fragment.bulletinList.addAll(list);
					} 
					Logger.e(BulletinListFragment.TAG, "---GetRankingListResultReceiver---=" + fragment.bulletinList.size());
					fragment.mListAdapter.setFansCareList(fragment.bulletinList);
				}
			}
		} else {
			Toast.makeText(fragment.getContext(), "亲，连不上网，请检查一下网络啦", Toast.LENGTH_SHORT).show();
		}
		// task complete
		fragment.mHandler.sendEmptyMessage(1);
	}
}
