/*
 * Handles the reply to a delete request for one item, started by ItemListFragment.removeItem. On
 * code 1 it confirms with a toast, removes the item from the adapter using the id captured at
 * construction, and asks the host to refresh the user's personal info. On code 2 it shows a
 * failure toast, and other codes are only logged.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class ItemListFragment$RemoveItemResultReceiver extends ResultReceiver
{

	private ItemListFragment fragment = null;
	private String itemId = null;
	
	public ItemListFragment$RemoveItemResultReceiver(final ItemListFragment f, Handler h, final String id) {
        super(h);
        fragment = f;
        itemId = id;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle data) {
    	Logger.e(ItemListFragment.TAG, "pw----RemoveItemResultReceiver resultCode = "+resultCode);
        if (resultCode == 1) {
        	
        	Logger.e(ItemListFragment.TAG, "pw----RemoveItemResultReceiver---success--");
        	
        	Toast.makeText(fragment.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
        	// 从Adatper中删除item.
        	fragment.mFavorAdapter.removeItem(itemId);        	
        	
        	
        	// 请求更新 home page user info
        	fragment.mUpdateListener.updatePersonalInfo();
        
        	
        } 
        // This is a separate if, not an else, so codes other than 1 and 2 produce no toast at all.
        if (resultCode == 2) {
        	Toast.makeText(fragment.getContext(), "删除失败", Toast.LENGTH_SHORT).show();
        Logger.e(ItemListFragment.TAG,"-RemoveItemResultReceiver---fail--");
        	}
    }
}
