/*
 * Message handler for ItemListFragment that calls onLoadFinish when a message has what equal to 1;
 * every message, matched or not, is then passed to the base Handler.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

final class ItemListHandler extends Handler {
	private ItemListFragment fragment;

	ItemListHandler(ItemListFragment fragment) {
		// The no-argument Handler constructor binds to the Looper of the creating thread, so the
		// handler must be built on a thread that has one.
		super();
		this.fragment = fragment;
	}

	// Accessible constructor; the byte argument is ignored
	ItemListHandler(ItemListFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			fragment.onLoadFinish();
			break;
		}
		super.handleMessage(message);
	}
}
