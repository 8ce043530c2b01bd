package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;

final class LoginResultReceiver extends BroadcastReceiver {
	private LoginActivity activity;

	LoginResultReceiver(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int loginFrom = intent.getIntExtra(
				"extra_login_from", 0);
		int result = intent.getIntExtra("extra_login_type",
				-1);
		
		// Login type 2 triggers an extra call with the activity context; other types, and a
		// missing extra (-1), skip it.
		if (2 == result) {
			AppUtil.setSendDefaultWeibo(activity.mContext, false);
		}
		
		// Acts only on logins tagged with LoginActivity's simple-name hash; a missing extra reads
		// as 0. GuidanceActivity.Instance is null when the guidance page was never opened.
		if (LoginActivity.class.getSimpleName().hashCode() == loginFrom) {
			Logger.e(LoginActivity.TAG, "-----loginFrom---"
					+ loginFrom);
			if (GuidanceActivity.Instance != null) GuidanceActivity.Instance.finish();
			activity.finish();
			activity.startActivity(new Intent(
					activity.mContext, MainActivity.class));
		}
	}
}
