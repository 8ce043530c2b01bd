/*
 * Receives the best-type list that SetBestPopupWindow.toggle requests, on the thread of the
 * Handler it was built with. When the result code is 1 and the bundle carries the list extra, it
 * replaces the window's list and gives that same list to the adapter, so grid positions and click
 * lookups stay aligned. Any other result leaves the current list in place.
 */
package com.android.toplist.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.util.Logger;

class SetBestPopupWindow$GetBestTypeListResultReceiver extends
		ResultReceiver {
	private SetBestPopupWindow window;

	public SetBestPopupWindow$GetBestTypeListResultReceiver(
			SetBestPopupWindow popupmenu, Handler handler) {
		super(handler);
		this.window = popupmenu;
	}

	@Override
	protected final void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(SetBestPopupWindow.logTag,"GetBestTypeListResultReceiver onReceiveResult::resultCode = "+resultCode);
		if ((resultCode == 1)
				&& resultData
						.containsKey("com.android.toplist.extra.EXTRA_BEST_TYPE_LIST_DATA")) {
			window.bestTypes = resultData
					.getParcelableArrayList("com.android.toplist.extra.EXTRA_BEST_TYPE_LIST_DATA");
			window.adapter.updateData(window.bestTypes);
				Logger.e(SetBestPopupWindow.logTag, "--------bestTypelist="+window.bestTypes.size());
			
		}
	}

}
