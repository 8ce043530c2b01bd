package com.android.toplist.sdk.sina;

import android.os.AsyncTask;

import com.android.toplist.io.ToplistApi;
import com.android.toplist.io.model.PostWeiboResponse;
import com.android.toplist.util.Logger;

/**
 * Follows a Weibo user for the signed-in account: params are the access token and the uid to
 * follow. The outcome is only logged.
 */
final class FollowWeiboUserTask extends AsyncTask<String, Object, Object> {

	FollowWeiboUserTask(WeiboApiUtils apiUtils) {
	}

	@Override
	protected final Object doInBackground(String... params) {
		try {
			PostWeiboResponse response = new ToplistApi(null).PostCareWeibo(params[0], params[1]);
			Logger.error(WeiboApiUtils.TAG, "follow weibo user: " + (response != null ? response.id : null));
		} catch (Exception e) {
			Logger.error(WeiboApiUtils.TAG, "follow weibo user failed", e);
		}
		return null;
	}
}
