/*
 * Decodes an HTTP reply into a GetUpdateUserInfoResponse with Gson, after logging the raw body. If
 * the nested userInfoBean exists, its userName is logged too. The result is returned only when it
 * is non-null and ret is 0. Gson errors are logged and recast as JSONException or IOException, a
 * nonzero ret throws RemoteException with errcode, and sneakyThrow carries all of them out
 * undeclared.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetUpdateUserInfoResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetUpdateUserInfoParser implements
		IApiResultParseable<GetUpdateUserInfoResponse> {
	private static final String TAG = GetUpdateUserInfoParser.class
			.getSimpleName();

	@Override
	public GetUpdateUserInfoResponse parse(HttpResponse response) {
		GetUpdateUserInfoResponse getUserInfoResponse = null;
		String httpEntityConent = null;
		try {
			httpEntityConent = EntityUtils.toString(
					response.getEntity(), HTTP.UTF_8);
			Logger.e(TAG, "GetUpdateUserInfoResponse ==content="
					+ httpEntityConent);
			try {
				Gson gson = new Gson();
				getUserInfoResponse = gson.fromJson(httpEntityConent,
						GetUpdateUserInfoResponse.class);
			} catch (JsonSyntaxException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			} catch (JsonIOException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new IOException(e.getMessage());
			} catch (JsonParseException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			} catch (IllegalArgumentException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			}
			// This runs before the null check below, so it must test the response itself. A
			// missing userInfoBean only skips the log and does not fail the parse.
			if (getUserInfoResponse != null
					&& getUserInfoResponse.userInfoBean != null) {
				Logger.e(TAG, "GetUpdateUserInfoResponse name="
						+ getUserInfoResponse.userInfoBean.userName);
			}
			if (getUserInfoResponse == null) {
				Logger.e(TAG, "GetUpdateUserInfoResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			// For example, ret 1 throws RemoteException carrying the reply's errcode, and the
			// parsed object is discarded.
			if (getUserInfoResponse.ret != 0) {
				throw new RemoteException(getUserInfoResponse.errcode, null);
			}

		} catch (Throwable e) {
			// Also catches anything unexpected, such as a failure in the logging calls, and passes
			// it on unchanged.
			throw sneakyThrow(e);
		}
		return getUserInfoResponse;
	}

	// Rethrows checked exceptions without declaring them on parse().
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
