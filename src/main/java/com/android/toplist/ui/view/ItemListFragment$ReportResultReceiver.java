/*
 * Shows a toast telling the user whether reporting an item succeeded. Only result code 1 counts as
 * success, every other code gets the failure message, and the reply bundle is never read.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class ItemListFragment$ReportResultReceiver extends ResultReceiver
{

	private ItemListFragment fragment = null;
	
	public ItemListFragment$ReportResultReceiver(final ItemListFragment f, Handler h) {
        super(h);
        fragment = f;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle data) {
        Logger.e(ItemListFragment.TAG, "--GetTodayResultReceiver--");
        if (resultCode == 1) {
        	Toast.makeText(fragment.getContext(), "顶顶收到举报，会认真处理哒", Toast.LENGTH_SHORT).show();
        }
        else {
        	Toast.makeText(fragment.getContext(), "举报失败", Toast.LENGTH_SHORT).show();
        	}

	
    }
}
