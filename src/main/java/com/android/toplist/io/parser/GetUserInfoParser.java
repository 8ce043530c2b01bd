/*
 * Maps an HTTP reply onto a GetUserInfoResponse with Gson, logging the raw body first and then the
 * nested userName when userInfoBean is present. The object is accepted only if it is non-null with
 * ret 0. Gson failures are logged and recast as JSONException, or IOException for JsonIOException,
 * a nonzero ret throws RemoteException with errcode, and every exception leaves through
 * sneakyThrow.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetUserInfoResponse;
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

public class GetUserInfoParser implements
		IApiResultParseable<GetUserInfoResponse> {
	private static final String TAG = GetUserInfoParser.class.getSimpleName();

	@Override
	public GetUserInfoResponse parse(HttpResponse response) {
		GetUserInfoResponse getUserInfoResponse = null;
		String httpEntityConent = null;
		try {
			httpEntityConent = EntityUtils
					.toString(response.getEntity(), HTTP.UTF_8);
			Logger.e(TAG, "GetUserInfoResponse ==content=" + httpEntityConent);
			try {
				Gson gson = new Gson();
				getUserInfoResponse = gson.fromJson(httpEntityConent,
						GetUserInfoResponse.class);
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
			// Both references are tested because this log runs ahead of the null check. A reply
			// without userInfoBean still parses successfully.
			if (getUserInfoResponse != null
					&& getUserInfoResponse.userInfoBean != null) {
				Logger.e(TAG, "getUserInfoResponse name="
						+ getUserInfoResponse.userInfoBean.userName);
			}
			if (getUserInfoResponse == null) {
				Logger.e(TAG, "getAdListResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			// ret 0 means success. Any other value, for example -1, becomes a RemoteException
			// holding the reply's errcode.
			if (getUserInfoResponse.ret != 0) {
				throw new RemoteException(getUserInfoResponse.errcode, null);
			}

		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		return getUserInfoResponse;
	}

	// Rethrows checked exceptions without declaring them on parse().
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so no ClassCastException can occur here, and the
		// original exception propagates.
		throw (T) thrown;
	}
}
