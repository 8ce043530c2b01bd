package com.android.toplist.ui.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener whose onClick does nothing; the MainActivity argument is not kept.
 */
final class NoopClickListener implements OnClickListener {
	NoopClickListener(MainActivity activity) {
		super();
	}

	@Override
	public void onClick(View v) {
	}
}
