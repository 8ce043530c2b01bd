/*
 * Forwards clicks on the about screen's logo view to AboutActivity.handleLogoClick, using the
 * activity it was built with.
 */
package com.android.toplist.ui.view;

import android.view.View;

final class AboutLogoClickListener implements View.OnClickListener {

	private AboutActivity activity;

	AboutLogoClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.handleLogoClick();
	}

}
