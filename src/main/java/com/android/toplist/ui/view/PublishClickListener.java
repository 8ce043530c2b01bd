/*
 * Click handler that asks AddMutiPicActivity to show its publish popup.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.view.View.OnClickListener;

final class PublishClickListener implements OnClickListener {
	private AddMutiPicActivity activity;

	PublishClickListener(AddMutiPicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPublishPopupWindow();
	}
}
