/*
 * Handles the update dialog's download button. With no connected network it shows a short toast
 * and returns; otherwise it passes the update info to the fragment's download method, which queues
 * the file with the system download service.
 */
package com.android.toplist.update;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.bean.ClientUpdateInfo;

/**
 * Holds the fragment and context so the network check and the download run against the same
 * fragment that built the dialog.
 */
final class DownloadClickListener implements DialogInterface.OnClickListener {
	private UpdateFragment fragment;
	private Context context;
	private ClientUpdateInfo updateInfo;

	DownloadClickListener(UpdateFragment fragment, Context context, ClientUpdateInfo updateInfo) {
		this.fragment = fragment;
		this.context = context;
		this.updateInfo = updateInfo;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!fragment.isNetWorkEnable(context)) {
			String toastText = context.getResources().getString(R.string.update_network_unused);
			Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
			return;
		}
		fragment.download(updateInfo, context);
	}

}
