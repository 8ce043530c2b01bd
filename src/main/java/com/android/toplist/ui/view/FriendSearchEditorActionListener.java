/*
 * Runs the friend search on the search field's current text when the keyboard's search action or
 * enter key fires.
 */
package com.android.toplist.ui.view;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

final class FriendSearchEditorActionListener implements TextView.OnEditorActionListener {
	private GetFriendActivity activity;
	private EditText searchText;

	FriendSearchEditorActionListener(final GetFriendActivity mActivity,
			EditText mSearchText) {
		activity = mActivity;
		searchText = mSearchText;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		// 3 is the search action, 66 the enter key
		if ((3 == actionId)
				|| ((event != null) && (66 == event
						.getKeyCode()))) {
			this.activity.getCareInfoByName(this.searchText.getText()
					.toString());
		}
		// Returning false leaves the event unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
}
