/*
 * Saves the bitmap as a JPEG file on a background thread and posts it to Weibo through ToplistApi.
 * It then reports success or failure in a toast on the main thread.
 */
package com.android.toplist.sdk.sina;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.toplist.TopListApplication;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.io.model.PostWeiboResponse;
import com.android.toplist.util.ImageUtil;

/**
 * Posts the loaded image to Weibo with the token ShareImageLoadingListener holds (its imageUrl),
 * then shows the outcome in a toast.
 */
final class ShareImageTask extends AsyncTask<Bitmap, Object, Boolean> {

	private ShareImageLoadingListener listener;

	ShareImageTask(ShareImageLoadingListener listener) {
		this.listener = listener;
	}

	@Override
	protected final Boolean doInBackground(Bitmap... params) {
		try {
			// The file is written first because PostDefaultWeibo is handed this same path to
			// upload.
			ImageUtil.saveAsJpeg(params[0], "/sdcard/toplist_share_from_weibo.jpg");
			PostWeiboResponse response = new ToplistApi(null).PostDefaultWeibo(
					listener.imageUrl, "好玩的东西，分享给你", "/sdcard/toplist_share_from_weibo.jpg");
			// Success needs a non-null response with a non-empty id. Any exception from saving or
			// posting falls through to false.
			return response != null && !TextUtils.isEmpty(response.id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	protected final void onPostExecute(Boolean success) {
		Toast.makeText(TopListApplication.appContext, success ? "分享成功" : "分享失败",
				Toast.LENGTH_SHORT).show();
	}
}
