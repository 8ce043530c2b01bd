/*
 * Collects every page of the user's Weibo friends in the background and joins their ids into one
 * comma-separated string. Back on the UI thread, that string goes to
 * IOServiceHelper.post3PartyCare with the activity's uid and token. The Weibo token and uid come
 * from the stored OAuth token. The friends accumulate in the activity's own mWeiboFriendList.
 */
package com.android.toplist.ui.view;

import android.os.AsyncTask;
import android.os.Handler;

import com.android.toplist.TopListApplication;
import com.android.toplist.bean.WeiboFriendsDataBean;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetWeiboFriendsResponse;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.util.AppUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

final class LoadWeiboFriendsTask extends AsyncTask {
	private GetWeiboFriendsActivity activity;

	LoadWeiboFriendsTask(final GetWeiboFriendsActivity mActivity) {
		activity = mActivity;
	}

	/**
	 * Friends are appended to mWeiboFriendList without clearing it first, so any entries already
	 * there are also included in the joined ids.
	 */
	private String collectWeiboUids() {
		StringBuilder builder = new StringBuilder();
		try {
			Oauth2AccessToken oauthToken = AppUtil
					.readWeiboAccessToken(TopListApplication.appContext);
			String accessToken = oauthToken.getToken();
			String uid = oauthToken.getUid();
			// -1 marks the first request; a cursor of 0 means no more pages
			int i = -1;
			// Cursor trace: the first pass sends "0". If the reply has next_cursor 50, the second
			// pass sends "50". A reply of 0 then ends the loop after two requests.
			while (i != 0) {
				if (i == -1)
					i = 0;
				ToplistApi api = new ToplistApi(null);
				GetWeiboFriendsResponse response = api
						.getWeiboFriends(accessToken, uid, String.valueOf(i));
				if (response.weiboFriendList != null)
					activity.mWeiboFriendList
							.addAll(response.weiboFriendList);
				i = response.next_cursor;
			}
			for (int j = 0; j < activity.mWeiboFriendList.size(); j++) {
				builder.append(activity.mWeiboFriendList
						.get(j).id);
				// No comma follows the last id: ids 11, 22 and 33 give "11,22,33", and an empty
				// list gives "".
				if (j != -1 + activity.mWeiboFriendList.size())
					builder.append(",");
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
		}
		// A caught exception skips the join, so an empty string is returned, and onPostExecute
		// still posts it.
		return builder.toString();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return collectWeiboUids();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String uids = (String) result;
		super.onPostExecute(uids);
		new IOServiceHelper(this.activity);
		IOServiceHelper.post3PartyCare(this.activity, "2",
				this.activity.uid, this.activity.accessToken, uids,
				this.activity.new Get3PartyCareResultReceiver(
						new Handler()));
	}
}
