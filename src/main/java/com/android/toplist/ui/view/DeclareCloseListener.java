/*
 * Closes DeclareActivity by calling finish on it when the view this listener is attached to is
 * clicked.
 */
package com.android.toplist.ui.view;

import android.view.View;

final class DeclareCloseListener implements View.OnClickListener {

	private DeclareActivity activity;

	DeclareCloseListener(DeclareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
