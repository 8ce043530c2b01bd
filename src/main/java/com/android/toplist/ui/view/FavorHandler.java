/*
 * Handler for FavorByOthersListFragment that calls the fragment's onLoadFinish when a message
 * whose what is 1 arrives; other values are ignored here.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

final class FavorHandler extends Handler {

	private FavorByOthersListFragment fragment;

	FavorHandler(FavorByOthersListFragment fragment) {
		this.fragment = fragment;
	}

	FavorHandler(FavorByOthersListFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.onLoadFinish();
			break;
		}
		super.handleMessage(msg);
	}

}
