/*
 * Fetches the feedback screen's contact details off the UI thread and writes them into the
 * activity's three text views. doInBackground calls the API with the activity's uid and access
 * token. onPostExecute runs back on the UI thread, casts the result and fills the views. Any
 * exception during the fetch yields null, and then the views keep their current text.
 */
package com.android.toplist.ui.view;

import android.os.AsyncTask;

import com.android.toplist.io.ToplistApi;
import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetContactResponse;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

final class ContactLoadTask extends AsyncTask {
	private FeedBackActivity activity;

	ContactLoadTask(final FeedBackActivity mActivity) {
		activity = mActivity;
	}

	/**
	 * Returns null whenever the call throws, because each catch only prints the stack trace. A new
	 * ToplistApi is built on every call.
	 */
	private GetContactResponse fetchContact() {
		GetContactResponse contactResponse = null;
		try {
			ToplistApi api = new ToplistApi(null);
			GetContactResponse response = api.getContact(
					this.activity.uid, this.activity.accessToken);
			contactResponse = response;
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
		} catch (Exception e) {
			e.printStackTrace();
		}
		return contactResponse;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchContact();
	}

	@Override
	protected final void onPostExecute(Object result) {
		GetContactResponse contactResponse = (GetContactResponse) result;
		// Both the response and its contactBean must be non-null; otherwise the QQ, WeChat and
		// Weibo views keep their current text.
		if ((contactResponse != null)
				&& (contactResponse.contactBean != null)) {
			this.activity.mQQTextView.setText(contactResponse.contactBean.qqGroup);
			this.activity.mWXTextView.setText(contactResponse.contactBean.wechat);
			this.activity.mWBTextView.setText(contactResponse.contactBean.sinaWeibo);
		}
		super.onPostExecute(contactResponse);
	}
}
