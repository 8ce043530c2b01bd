/*
 * Posts a share to Weibo off the main thread and reports how it went. onPreExecute shows a waiting
 * toast. doInBackground runs postShareToServer, which watermarks the image, writes it as a JPEG
 * and posts it with the text. onPostExecute turns the Boolean result into a success or failure
 * toast. On success it also sends a local share-success broadcast and uploads a share statistic,
 * whose reply goes to an UploadShareStatResuleReceiver.
 */
package com.android.toplist.sdk.sina;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.toplist.TopListApplication;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.PostWeiboResponse;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.ImageUtil;
import com.android.toplist.util.ShareConstantsUtil;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

final class ShareWeiboTask extends AsyncTask<Object, Object, Object> {

	private ShareInfoBean shareContent;
	private WeiboApiUtils apiUtils;
	private String accessToken;

	ShareWeiboTask(WeiboApiUtils apiUtils, ShareInfoBean shareContent, String accessToken) {
		super();
		this.apiUtils = apiUtils;
		this.shareContent = shareContent;
		this.accessToken = accessToken;
	}

	/**
	 * Returns true only when the response carries a non-empty id. A null response, a response with
	 * an error_code or with neither field, and any exception (printed, then swallowed) all give
	 * false, so the method never returns null.
	 */
	private Boolean postShareToServer() {
		try {
			// The watermarked image is written to the same fixed path that is then passed to
			// PostDefaultWeibo, so the save must finish before the post; each run overwrites the
			// previous file.
			com.android.toplist.util.ImageUtil.saveAsJpeg(
					ImageUtil.addWatermark(shareContent.image),
					"/sdcard/toplist_share_from_weibo.jpg");
			// Content and url are joined with no separator, so content "Top picks " and url "u"
			// give "Top picks u".
			String status = shareContent.content + shareContent.url;
			PostWeiboResponse response = new ToplistApi(null).PostDefaultWeibo(
					accessToken, status, "/sdcard/toplist_share_from_weibo.jpg");
			if (response != null) {
				if (!TextUtils.isEmpty(response.id)) {
					return true;
				} else if (!TextUtils.isEmpty(response.error_code)) {
					return false;
				}
			}
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (UnrecoverableKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return postShareToServer();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The cast and unboxing rely on doInBackground always returning the non-null Boolean from
		// postShareToServer.
		Boolean success = (Boolean) result;
		if (success) {
			Toast.makeText(TopListApplication.appContext, "分享成功",
					Toast.LENGTH_SHORT).show();
			android.support.v4.content.LocalBroadcastManager.getInstance(TopListApplication.appContext).sendBroadcast(new Intent("i_want_share_success_action")
					.putExtra("com.android.toplist.EXTRA_SHARE_TYPE", 3));
			// Without a logged-in session both credentials stay null, and the statistic is
			// uploaded with nulls.
			String username = null;
			String userpassword = null;
			if (UserSession.getInstance().loggedIn) {
				username = UserSession.getInstance().userInfo.userId;
				userpassword =  UserSession.getInstance().userInfo.token;
			}
			new IOServiceHelper(null);
			IOServiceHelper.uploadShareStat(TopListApplication.appContext,
					username, userpassword,
					ShareConstantsUtil.getCategoryOk(),
					ShareConstantsUtil.getTimestamp(),
					ShareConstantsUtil.getStatType(),
					new WeiboApiUtils$UploadShareStatResuleReceiver(apiUtils, new Handler()));
		} else {
			Toast.makeText(TopListApplication.appContext, "分享失败",
					Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(success);
	}

	@Override
	protected final void onPreExecute() {
		Toast.makeText(TopListApplication.appContext, "微博分享中，请稍候...",
				Toast.LENGTH_SHORT).show();
		super.onPreExecute();
	}
}
