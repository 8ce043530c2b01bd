/*
 * Merges one page of the favor item list into the fragment's mItemList and adapter, then tells the
 * fragment's handler that loading ended. listMode 1 is a pull-down refresh that replaces the list
 * and resets paging. listMode 0 is a load-more that appends the page and advances the page index.
 * The completion message (what 1) is sent for every result code, so the loading indicators stop
 * even on failure.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

class ItemListFragment$GetFavorListResultReceiver extends ResultReceiver
{

	private ItemListFragment fragment = null;
	
	/**
	 * The same handler that results are delivered on, kept so the completion message can be posted
	 * to it.
	 */
	private Handler handler = null;
	
	private int listMode = 0;
	
	
	public ItemListFragment$GetFavorListResultReceiver(final ItemListFragment f, Handler h, final int listMode) {
        super(h);
        fragment = f;
        handler = h;
        this.listMode =listMode;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle data) {
    	Logger.e(ItemListFragment.TAG,"--GetFavorListResultReceiver--resultCode="+resultCode);
        if (resultCode == 1) {
        	// An empty bundle on success means no items came back: load-more only shows a toast,
        	// while refresh clears the list.
        	if(!data.isEmpty())
        	{
        	if(data != null) {
			final ArrayList<ItemDataBean> beans =
                       data.getParcelableArrayList("com.android.toplist.EXTRA_ITEM_LIST_DATA");
        		if(listMode == 1) {
        			// Page 1 was just fetched, so the next load-more asks for page 2; for example,
        			// a refresh followed by two load-mores requests pages 1, 2 and then 3.
        			fragment.mCurrentIndex = 2;//First get data set page = 2.
        			fragment.mItemList.clear();
					fragment.mItemList.addAll(beans);
				} else if (listMode == 0){
					// Advanced only after a successful page, so a failed load-more asks for the
					// same page again next time.
					fragment.mCurrentIndex++;
					fragment.mItemList.addAll(beans);
				}
        		fragment.mFavorAdapter.update(fragment.mItemList);      
        	    }
				
        	} else {
				if(listMode == 0) {
					 Toast.makeText(fragment.getContext(), "亲，别用力拉我啦，好物就这么多了^ ^", Toast.LENGTH_SHORT).show();
				} else if(listMode == 1) {
					fragment.mCurrentIndex = 2;
					fragment.mItemList.clear();
					fragment.mFavorAdapter.update(fragment.mItemList);
				}
			}
        }

		// task complete
		handler.sendEmptyMessage(1);
	
    }
}
