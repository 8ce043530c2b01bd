/*
 * Click handler that dismisses the dialog it was built with; the activity argument is accepted but
 * not stored.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;

final class BrandDetailDialogDismissListener implements android.view.View.OnClickListener {

	private Dialog dialog;
	BrandDetailDialogDismissListener(BrandDetailActivity activity, Dialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
