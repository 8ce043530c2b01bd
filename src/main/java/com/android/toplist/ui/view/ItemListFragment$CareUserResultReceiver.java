/*
 * Receives the reply to a care request started by ItemListFragment.careItemUser and tells the user
 * the outcome with a toast. It reports success only when the result code is 1 and the reply bundle
 * carries the care/uncare extra.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class ItemListFragment$CareUserResultReceiver extends ResultReceiver
{

	private ItemListFragment fragment = null;
	
	public ItemListFragment$CareUserResultReceiver(final ItemListFragment f, Handler h) {
        super(h);
        fragment = f;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle data) {
    	Logger.e(ItemListFragment.TAG,"--GetFansCareListResultReceiver--resultCode="+resultCode);
        // Any code other than 1 shows the failure toast without reading data, so only a code-1
        // reply's bundle is dereferenced.
        if (resultCode == 1) {
        	// A code-1 reply without this key is still reported as a failure, so success needs
        	// both conditions.
        	if(data.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA"))
        	{
        	data.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
        	Toast.makeText(fragment.getContext(), "操作成功", Toast.LENGTH_SHORT).show();
        	} else {
        		Toast.makeText(fragment.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
        		Logger.e(ItemListFragment.TAG,"--GetFansCareListResultReceiver--is empty");

        	}
        } else {
        	Toast.makeText(fragment.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
        	
        }
    }
}
