/*
 * Click listener whose onClick does nothing; the activity given to the constructor is not kept.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.view.View.OnClickListener;

final class EmptyClickListener implements OnClickListener {
	EmptyClickListener(ItemDetailActivity acti) {
	}
	@Override
	public void onClick(View v) {
	}
}
