/*
 * Handles the dialog's later button: only when the ignore box is checked does it persist this
 * update's version as ignored.
 */
package com.android.toplist.update;

import android.content.Context;
import android.content.DialogInterface;

import com.android.toplist.bean.ClientUpdateInfo;

final class IgnoreClickListener implements DialogInterface.OnClickListener {
	private UpdateFragment fragment;
	private Context context;
	private ClientUpdateInfo updateInfo;

	IgnoreClickListener(UpdateFragment fragment, ClientUpdateInfo updateInfo, Context context) {
		this.fragment = fragment;
		this.updateInfo = updateInfo;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The flag is the value IgnoreCheckListener last wrote, so an unchecked box leaves
		// preferences untouched.
		if (fragment.mIgnore) {
			fragment.setIgnoredVersion(updateInfo, context);
		}
	}

}
