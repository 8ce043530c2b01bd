/*
 * Sends the user's feedback text and email, with their uid and access token, in the background.
 * Back on the UI thread it dismisses the loading dialog and reports the outcome with a toast. The
 * server's ret code decides the outcome. 0 shows the success toast and finishes the activity, and
 * 1 shows the failure toast. Any other code only dismisses the dialog.
 */
package com.android.toplist.ui.view;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.toplist.io.ToplistApi;
import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.FeedbackResponse;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

final class PostFeedbackTask extends AsyncTask {
	private String content;
	private FeedbackSendClickListener sender;

	PostFeedbackTask(final FeedbackSendClickListener mSender,
			String mContent) {
		sender = mSender;
		content = mContent;
	}

	private Integer postFeedback() {
		FeedbackResponse feedbackResponse = null;
		try {
			ToplistApi api = new ToplistApi(null);
			String uid = this.sender.activity.uid;
			String accessToken = this.sender.activity.accessToken;
			String advice = this.content;
			// The feedback text was captured at click time, but the email is read from its field
			// when the task runs.
			String mail = this.sender.activity.mUserMail.getText().toString();
			FeedbackResponse response = api.postFeedBack(uid,
					accessToken, advice, mail);
			feedbackResponse = response;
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
		// 1 signals a failed request
		Integer result;
		// With no response, for example after an IOException, the result is 1 and the user sees
		// the failure toast. A response's ret passes through unchanged.
		if (feedbackResponse != null)
			result = Integer.valueOf(feedbackResponse.ret);
		else
			result = Integer.valueOf(1);
		return result;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return postFeedback();
	}

	@Override
	protected final void onPostExecute(Object value) {
		Integer result = (Integer) value;
		// The dialog is dismissed only if it exists and is showing, and this happens before the
		// result is checked.
		if ((this.sender.activity.mLoginingDialog != null)
				&& (this.sender.activity.mLoginingDialog.isShowing()))
			this.sender.activity.mLoginingDialog.dismiss();
		if (result.intValue() == 0) {
			Toast.makeText(this.sender.activity.getApplicationContext(),
					"小顶已经收到啦，感谢亲^_^", 0).show();
			this.sender.activity.finish();
		} else if (result.intValue() == 1) {
			Toast.makeText(this.sender.activity.getApplicationContext(),
					"啊哦，发送失败啦，汗", 0).show();
		}
		super.onPostExecute(result);
	}
}
